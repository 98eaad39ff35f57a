/*
 * Serves two roles: an image filter button whose Origin ties it to FilterManager, and a filter
 * screen row with a changeable view type, query type, payload and string-keyed tags.
 * onChangeStatus brings the button's isSelected in line with the manager and reports whether it
 * changed.
 */
package unnamed

/**
 * A filter shown as an image button, with its image for the on and the off state; and a row of
 * the filter screen (LNB): its view type, the kind of filter it sets (query type), what it holds
 * (a choice, or the rows under it) and tags of its place (LAST_ITEM, KEY, PARENT_ID, ...).
 */
class FilterItem(
    val origin: Origin?,
    val onImgUrl: String?,
    val offImgUrl: String?,
) {
    constructor() : this(null, null, null)

    constructor(viewType: Int, item: Any?) : this() {
        this.viewType = viewType
        this.item = item
    }

    constructor(queryType: Int, viewType: Int, item: Any?) : this(viewType, item) {
        this.queryType = queryType
    }

    var isSelected: Boolean = false
    var viewType: Int = 0
    var queryType: Int = 0
    var spanCount: Int = 0
    var item: Any? = null

    /** Set where a row is only redrawn, its choice not changed. */
    var isOnlyRefresh: Boolean = false

    /** Set where a choice of the row is logged. */
    var isSendTracking: Boolean = false
    /**
     * Each row has its own tags, and a key reads as null until set.
     */
    private val tags = HashMap<String, Any?>()

    fun setTag(key: String, value: Any?) {
        tags[key] = value
    }

    fun getTag(key: String): Any? = tags[key]

    /** Takes the manager's state for this filter; true when it changed. */
    fun onChangeStatus(manager: FilterManager): Boolean {
        // E.g. isSelected false and the manager holding origin: it becomes true and true is
        // returned; a second call returns false.
        val now = manager.isSelected(origin)
        if (now == isSelected) return false
        isSelected = now
        return true
    }

    /** The filter a button stands for: its name and the value it sets. */
    data class Origin(val name: String?, val value: String?)
}
