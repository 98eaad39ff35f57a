/*
 * Swipe view-holder payload that wraps a FilterSortListener instance.
 */
package unnamed

class ViewModelHolder(val iVM: FilterSortListener) : BaseSwipeViewHolder.Payload()
