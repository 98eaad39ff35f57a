/*
 * Replaces a TitleBarData's buttons in place, pairing them with data by the same rule as
 * TitleBarData.Builder.
 */
package unnamed

object TitleBarUtil {
    /** Puts the buttons at the end of data's bar, the i-th data going with the i-th button. */
    @JvmStatic
    fun setRightBtnList(data: TitleBarData, rightBtnList: List<String>, areaName: String?, vararg btnData: Any?) {
        data.rightBtnMap.clear()
        data.rightBtnMap.putAll(TitleBarData.Builder().setRightBtnList(rightBtnList, areaName, *btnData).build().rightBtnMap)
    }
}
