/*
 * One static step that turns WebView content debugging on exactly when the app's debug flag is
 * set. It applies to every WebView in the process.
 */
package unnamed;

import android.app.Application;
import android.webkit.WebView;

/** Process-wide settings of the app's web services. */
public class ServiceInitializer {

    /** Web pages can be inspected only in debug runs. */
    public static void initialize(Application application) {
        WebView.setWebContentsDebuggingEnabled(AppFlags.DEBUG);
    }
}
