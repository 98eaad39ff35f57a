/*
 * A fun interface, so a Kotlin lambda can be passed where a callback is wanted.
 */
package unnamed

/** Told when the soft keyboard shows, hides or changes height; [order] is the callback's place among the detector's. */
fun interface KeyboardCallback {
    fun onKeyboardHeightChanged(isShow: Boolean, heightChange: Int, order: Int)
}
