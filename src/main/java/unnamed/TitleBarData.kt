/*
 * Title bar data built only through Builder, which pairs each button type with its tap data.
 */
package unnamed

/**
 * What a title bar shows: its title (null: the one it has), the buttons at its end, by type, with
 * the data a tap on each hands on (what CLIP likes, what SHARE shares), and the area that their
 * taps belong to.
 */
class TitleBarData private constructor(val rightBtnMap: LinkedHashMap<String, Any?>, val areaName: String?, var title: String?) {
    /**
     * A new list of the button types, in insertion order, each time it is read.
     */
    val rightBtnList: List<String> get() = rightBtnMap.keys.toList()

    open class Builder {
        private val rightBtnMap = LinkedHashMap<String, Any?>()
        private var areaName: String? = null
        private var title: String? = null

        fun setTitle(title: String?) = apply { this.title = title }

        /** The buttons, in order; the i-th data goes with the i-th button (a single data with each). */
        fun setRightBtnList(rightBtnList: List<String>, areaName: String?, vararg btnData: Any?) = apply {
            rightBtnMap.clear()
            // Data pairs with buttons by index. Past the end of btnData, a lone single data goes
            // to every remaining button, and otherwise the button gets null. For buttons CLIP and
            // SHARE, data (x) gives x to both. A repeated type keeps its first place but takes the
            // later data.
            rightBtnList.forEachIndexed { i, type -> rightBtnMap[type] = if (i < btnData.size) btnData[i] else btnData.singleOrNull() }
            this.areaName = areaName
        }

        // The map is copied, so reusing the builder does not change data already built.
        fun build() = TitleBarData(LinkedHashMap(rightBtnMap), areaName, title)
    }
}
