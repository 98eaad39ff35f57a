package unnamed

/**
 * What a title bar shows: its title (null: the one it has), the buttons at its end, by type, the
 * area that their taps belong to and the data that a tap hands on (e.g. what SHARE shares).
 */
class TitleBarData private constructor(val rightBtnList: List<String>, val areaName: String?, val title: String?, val btnData: Any?) {
    class Builder {
        private var rightBtnList: List<String> = emptyList()
        private var areaName: String? = null
        private var title: String? = null
        private var btnData: Any? = null

        fun setTitle(title: String?) = apply { this.title = title }

        fun setRightBtnList(rightBtnList: List<String>, areaName: String?) = apply {
            this.rightBtnList = ArrayList(rightBtnList)
            this.areaName = areaName
        }

        fun setRightBtnList(rightBtnList: List<String>, areaName: String?, btnData: Any?) = apply {
            setRightBtnList(rightBtnList, areaName)
            this.btnData = btnData
        }

        fun build() = TitleBarData(rightBtnList, areaName, title, btnData)
    }
}
