/*
 * Paging callback for moving to a page, showing the move button and reporting scroll offset.
 */
package unnamed

interface PageMoveListener {
    fun movePage(position: Int, next: Boolean)

    fun showMoveButton()

    fun onScrolled(scrollY: Int)
}
