/*
 * A process-wide flag for the bottom popup; closing it also broadcasts BOTTOM_POPUP_NONE on
 * EventBus.
 */
package unnamed

/**
 * Whether a popup takes the bottom of the main screen; the bottom's other messages (delivery,
 * tooltips) wait for "BOTTOM_POPUP_NONE" or the popup's close.
 */
object BottomPopupController {
    var isShowing = false
        private set

    fun bottomPopupShown() {
        isShowing = true
    }

    fun bottomPopupNone() {
        isShowing = false
        // The flag is cleared before sending, so listeners already see isShowing as false.
        EventBus.get().send("BOTTOM_POPUP_NONE")
    }
}
