/*
 * Pairs a list row's data with the holder class HolderInfoAdapter builds for it, plus its
 * position, stickiness and tap log.
 */
package unnamed

/**
 * One row of a screen's list: its data and the holder class that shows it. [indexInfo] says where
 * the list shows it (section and place in the section); a sticky row stays at the top once
 * scrolled past.
 */
class HolderInfo(val clazz: Class<*>, val data: Any?) {
    class IndexInfo(val sectionKey: Int, val itemIndex: Int)

    /**
     * Starts at section 0, place 0 until set.
     */
    var indexInfo = IndexInfo(0, 0)

    var isSticky = false

    /** The tap log of the row's area. */
    var logData: com.analytics.reacting.dao.ReactingLogData? = null
}
