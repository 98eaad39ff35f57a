/*
 * Keeps a list of ListItems whose view type comes from the first item and pads it with null-data
 * items when that type is 16.
 */
package unnamed

class FixedSizeListManager: BaseListManager() {

    var viewType = 0

    companion object {
        const val FIX_SIZE = 4
    }

    override fun setData(items: ArrayList<ListItem>, notifyCallbck: (() -> Unit)?) {
        // An empty list keeps the previous viewType, so padding still follows the last non-empty
        // data.
        if (items.size > 0) {
            viewType = items.get(0).viewType
        }
        this.items.clear()
        this.items.addAll(items)

        // lists of view type 16 are always padded to FIX_SIZE entries
        if (viewType == 16) {
            fillToFixedSize()
        }
        notifyCallbck?.invoke()
    }

    override fun removeItem(position: Int, notifyCallbck: ((Int) -> Unit)?) {
        items.removeAt(position)
        if (viewType == 16) {
            fillToFixedSize()
        }
        notifyCallbck?.invoke(position)
    }

    private fun fillToFixedSize() {
        // Adds nothing once the list has FIX_SIZE items or more; for example, 1 item left gets 3
        // added.
        for (index in items.size until FIX_SIZE) {
            items.add(ListItem(viewType, null))
        }
    }
}
