/*
 * The call carries no tab position, only the selection itself.
 */
package unnamed

/** A list page told when its tab becomes the selected one. */
interface OnListBaseFragmentEventListener {
    fun onPageTabSelected()
}
