/*
 * Two list item states, each with a mutable isAdded flag starting false.
 */
package unnamed

sealed class ListItemState(var isAdded: Boolean = false) {
    class DataItem(val data: DataPayload?) : ListItemState()
    class RefreshableItem(val data: RefreshableData, val refreshAction: () -> Unit):ListItemState()
}
