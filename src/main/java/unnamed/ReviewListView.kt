/*
 * Declares what the baby review screen and its presenter offer each other, and gives shorter names
 * for the screen view, its list model and its log builders.
 */
package unnamed

import com.minolio.base.data.entity.ssgbaby.CheckFiletrInfo

/** The baby review screen as its presenter sees it: its list and the footer under it. */
interface SsgBabyReviewView : ListUpdateView {
    fun setFooterView(mode: Int)
}

/**
 * Both names refer to one interface.
 */
typealias ReviewListView = SsgBabyReviewView

/** The review list's rows live in the screen's list model. */
typealias ReviewListModel = ListModel

/** The logs of the review rows and the ranking's products. */
typealias ReviewReactingBuilders = LogBuilder.ReactLog

/** What the baby review screen asks of its presenter: the request's params, the page and the tab. */
interface SsgBabyReviewContract {
    fun addParam(key: String?, value: Any?)
    fun clearParams()
    fun getParam(key: String?): Any?
    fun initCurrentPage()
    fun setSelectedTab(index: Int)
    fun settingCheckFilter(data: CheckFiletrInfo)
}
