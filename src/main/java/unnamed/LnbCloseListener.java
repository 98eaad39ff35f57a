/*
 * Callback for when the filter screen closes.
 */
package unnamed;

/** Told when the filter screen (LNB) is closed. */
public interface LnbCloseListener {
    void onClose();
}
