/*
 * Lists every stored app preference as a key and its text, sorted by key, and filters the list.
 * The counts from the last filter are written into one FilterData object.
 */
package unnamed

/** One stored value of the app's storage, which its web pages read and write through the app. */
class WebDataStorageItem(val key: String, val value: String)

/** Reads the app's stored values for the web data storage screen, all or those whose key or value holds a text. */
class WebDataStorageWorker {
    /** The text of the last filter and how many values it matched of how many. */
    class FilterData(var query: String? = null, var matched: Int = 0, var total: Int = 0)

    /**
     * This is one object for the worker's whole life, and getFilterData returns it, so a held
     * reference also sees later filters.
     */
    private val filterData = FilterData()

    fun getFilterData(): FilterData = filterData

    fun procInit(): ArrayList<WebDataStorageItem> = procFilter(null)

    fun procFilter(query: String?): ArrayList<WebDataStorageItem> {
        val all = AppPreferences.getAll().entries.sortedBy { it.key }.map { WebDataStorageItem(it.key, it.value.toString()) }
        // A null or empty query keeps every value; otherwise the query must appear in the key or
        // the value, in any case. For example, 10 values of which 3 hold "ab" give matched 3 and
        // total 10.
        val found = all.filter { query.isNullOrEmpty() || it.key.contains(query, true) || it.value.contains(query, true) }
        filterData.query = query
        filterData.matched = found.size
        filterData.total = all.size
        return ArrayList(found)
    }
}
