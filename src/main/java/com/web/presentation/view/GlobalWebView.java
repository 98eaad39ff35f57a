/*
 * A plain WebView with only a context constructor, so it cannot be inflated from XML.
 */
package com.web.presentation.view;

import android.content.Context;
import android.webkit.WebView;

/** The app's web view for pages shown inside its screens. */
public class GlobalWebView extends WebView {
    public GlobalWebView(Context context) {
        super(context);
    }
}
