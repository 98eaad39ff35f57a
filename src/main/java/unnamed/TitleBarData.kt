package unnamed

/** What a title bar shows: the buttons at its end, by type, and the area that their taps belong to. */
class TitleBarData private constructor(val rightBtnList: List<String>, val areaName: String?) {
    class Builder {
        private var rightBtnList: List<String> = emptyList()
        private var areaName: String? = null

        fun setRightBtnList(rightBtnList: List<String>, areaName: String?) = apply {
            this.rightBtnList = ArrayList(rightBtnList)
            this.areaName = areaName
        }

        fun build() = TitleBarData(rightBtnList, areaName)
    }
}
