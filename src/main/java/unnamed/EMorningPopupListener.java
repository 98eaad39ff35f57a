/*
 * Receives each of the popup's five taps through its own method.
 */
package unnamed;

/** Taps on the e-morning popup. */
public interface EMorningPopupListener {
    void onAlternateOptionClick();

    void onAreaSearchClick();

    void onBackgroundClick();

    void onCloseClick();

    void onCloseForTodayClick();
}
