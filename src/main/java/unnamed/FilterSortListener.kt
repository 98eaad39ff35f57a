/*
 * Callback for sort and filter column changes; either may be null.
 */
package unnamed

interface FilterSortListener {
    fun onSortChanged(sortCol: String?)
    fun onFilterChanged(filterCol: String?)
}
