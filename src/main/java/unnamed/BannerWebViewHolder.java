/*
 * Holds a banner's web view together with its screen context; loadUrl passes a link straight to
 * that view.
 */
package unnamed;

import com.web.presentation.view.GlobalWebView;

/** A banner that is a web page, shown in a web view of its own. */
public class BannerWebViewHolder {
    /**
     * Public, so callers can reach the web view directly.
     */
    public final GlobalWebView mWebView;
    private final PresenterContext screen;

    public BannerWebViewHolder(GlobalWebView webView, PresenterContext screen) {
        this.mWebView = webView;
        this.screen = screen;
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }
}
