/*
 * Implemented by the screen and handed to the rows inside HistoryProperty.
 */
package unnamed

/** Events of the history screen's header and rows. */
interface HistoryListener {
    fun onClickEditMode(editMode: Boolean)

    fun onRemoveAll()

    fun onRemoveItems()

    fun onRemoveItemCheckChanged(item: HistoryItem, checked: Boolean)
}
