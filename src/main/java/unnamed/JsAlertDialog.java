/*
 * Only a holder for Listener; the private constructor stops the class from being created.
 */
package unnamed;

/** The dialog that answers a web page's script alert. */
public final class JsAlertDialog {
    private JsAlertDialog() {
    }

    /** Told that the alert was confirmed, so the page's script goes on. */
    public interface Listener {
        void onConfirm();
    }
}
