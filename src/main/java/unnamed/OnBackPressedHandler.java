/*
 * Contract for a screen that can consume the back press.
 */
package unnamed;

/** A screen that may take the back press; true when it did. */
public interface OnBackPressedHandler {
    boolean onBackPressed();
}
