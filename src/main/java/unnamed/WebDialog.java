/*
 * Shows a web page in a dialog and reports each finished load. The constructor sets up the WebView
 * and at once starts loading FlightSearchManager's picker URL. onPageFinished marks the first
 * load, sends TRIP_WEBVIEW_INIT for that load only, and then passes every finished URL to the
 * callback given to setFirstUrlLoad. callScriptFunction runs script in the page and ignores its
 * result.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A dialog over a web page (the flight search's pickers: city, calendar, passengers and seat).
 * The page loads as soon as the dialog is made; its first load tells the trip pages
 * (TRIP_WEBVIEW_INIT). Each load after the first is a pick the page reports through its URL, as
 * is the first one once a callback waits for it: the callback gets the loaded URL.
 */
public class WebDialog extends Dialog {
    public final WebView webView;
    private boolean firstUrlLoad;
    private Function1<String, Unit> onUrlLoad;

    public WebDialog(Context context, boolean fullScreen) {
        super(context, fullScreen ? android.R.style.Theme_Light_NoTitleBar_Fullscreen : android.R.style.Theme_Dialog);
        webView = new WebView(context);
        // JavaScript is enabled so the page's scripts run and callScriptFunction can call into
        // them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                boolean first = !firstUrlLoad;
                firstUrlLoad = true;
                if (first) EventBus.get().send("TRIP_WEBVIEW_INIT");
                // A callback set after a load has finished misses that load; only later loads
                // reach it.
                if (onUrlLoad != null) onUrlLoad.invoke(url);
            }
        });
        // A value of -1 is MATCH_PARENT, so the page fills the dialog in both directions.
        setContentView(webView, new ViewGroup.LayoutParams(-1, -1));
        webView.loadUrl(FlightSearchManager.getPickerUrl());
    }

    /** Whether the page has loaded once. */
    public boolean isFirstUrlLoad() {
        return firstUrlLoad;
    }

    /** Calls back with the URL of each load from now on (the first one, if it is still to come, and the picks). */
    public void setFirstUrlLoad(Function1<String, Unit> onUrlLoad) {
        this.onUrlLoad = onUrlLoad;
    }

    /** Runs the page's script function (a call such as {@code tripFlight.openCity(1,'D')}). */
    public void callScriptFunction(String function) {
        webView.evaluateJavascript(function, null);
    }
}
