/*
 * Holds swipe content items and a margin flag; data-class equality and copy cover only dataList.
 */
package unnamed

import java.util.ArrayList

data class ContentSwipeUiData(
    val dataList: ArrayList<SwipeContentData>
) {
    /** UI Margin 적용 여부 */
    var useUiMargin = false

    override fun toString(): String {
        return "TContentSwipeUiData(dataList=$dataList)"
    }
}
