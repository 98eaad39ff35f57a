/*
 * For views that take part in an entering animation: one call comes before it, and one runs it
 * with a callback for its end.
 */
package unnamed

/** A view that plays an entering animation when its screen comes in. */
interface AnimatableView {
    fun onPreAnimateEnter()

    fun animateEnter(onEnd: () -> Unit)
}
