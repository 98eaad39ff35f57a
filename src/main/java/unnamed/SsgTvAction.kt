/*
 * Lists the actions the TV page sends to its screen; scrolling to the top is the only one.
 */
package unnamed

/** What the TV page asks its screen to do. */
sealed class SsgTvAction {
    object ScrollTop : SsgTvAction()

    companion object {
        val ScrollToTop: SsgTvAction = ScrollTop
    }
}
