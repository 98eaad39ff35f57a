package unnamed

/** A filter shown as an image button, with its image for the on and the off state. */
class FilterItem(
    val origin: Origin?,
    val onImgUrl: String?,
    val offImgUrl: String?,
) {
    var isSelected: Boolean = false
        private set

    /** Takes the manager's state for this filter; true when it changed. */
    fun onChangeStatus(manager: FilterManager): Boolean {
        val now = manager.isSelected(origin)
        if (now == isSelected) return false
        isSelected = now
        return true
    }

    /** The filter a button stands for: its name and the value it sets. */
    data class Origin(val name: String?, val value: String?)
}
