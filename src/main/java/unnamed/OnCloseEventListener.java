/*
 * No arguments are passed; the listener learns only that closing happened.
 */
package unnamed;

/** Told when a screen or view closes itself. */
public interface OnCloseEventListener {
    void onClose();
}
