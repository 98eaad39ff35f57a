/*
 * Holds the switched-on filters as a set of Origin values compared by name and value, so null is
 * ignored and never selected.
 */
package unnamed

/** The filters switched on for a result list; selecting a filter switches it on or off. */
class FilterManager {
    private val selected = mutableSetOf<FilterItem.Origin>()

    fun onSelectFilter(origin: FilterItem.Origin?) {
        if (origin == null) return
        if (!selected.remove(origin)) selected.add(origin)
    }

    fun isSelected(origin: FilterItem.Origin?): Boolean = origin in selected
}
