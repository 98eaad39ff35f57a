/*
 * Loads a mall's real-time best items for the admin product unit test and hands them to show as
 * rows under a title row. The binder sets the screen's title from unitSet and starts load once.
 * Both success and failure deliver through deliver, which drops everything once onDestroyView has
 * run.
 */
package unnamed

import android.view.View
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.datastore.realtime.ReqSsgRealTimeData
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.base.data.entity.globalset.GlobalUnitSet
import com.minolio.base.data.entity.realtime.RealTimeDiData
import com.minolio.base.presentation.BaseFragment
import com.tool.titlebar.GlobalTitleBarView

/**
 * The admin product unit test's data: the mall's products (its real-time best items) as product
 * rows under a row naming the unit set (NON_FOOD for the mall 6009, else BASIC), handed to show.
 */
class ProductUnitTestPresenter(private val screen: BaseFragment, private val show: (ArrayList<ListItemData>) -> Unit) {
    /**
     * Guards against a response that arrives after the view is gone; once set, it is never
     * cleared.
     */
    private var destroyed = false

    /**
     * Read anew on each access from the mall's current siteNo.
     */
    val unitSet: GlobalUnitSet get() = if (screen.displayMall.siteNo == "6009") GlobalUnitSet.NON_FOOD else GlobalUnitSet.BASIC

    fun load() {
        val siteNo = screen.displayMall.siteNo
        ReqSsgRealTimeData().send(DataStoreRequest.SiteRequestConfig(siteNo),
            object : ApiCallbacks.ResultCallback<ReqSsgRealTimeData, GetCommonData<RealTimeDiData>>() {
                override fun onResultSuccess(fromCache: Boolean, request: ReqSsgRealTimeData, data: GetCommonData<RealTimeDiData>?) {
                    // A null response, body or list counts as no products. Example: 12 items give
                    // a title ending in (12) and 12 rows of view type 1.
                    val items = data?.data?.rltimeOrdItemList.orEmpty()
                    deliver("${unitSet.name} · $siteNo (${items.size})", items.map { ListItemData(1, it) })
                }

                override fun onResultError(request: ReqSsgRealTimeData, data: GetCommonData<RealTimeDiData>?): Boolean {
                    // Errors still deliver a title row, carrying the server's msg or "no answer",
                    // and no products.
                    deliver("${unitSet.name} · $siteNo: no products (${data?.msg ?: "no answer"})", emptyList())
                    return true
                }
            })
    }

    private fun deliver(title: String, products: List<ListItemData>) {
        if (destroyed) return
        show(ArrayList<ListItemData>().apply {
            // The title row goes first with the view type Int.MIN_VALUE, so it never shares a type
            // with the product rows.
            add(ListItemData(Int.MIN_VALUE, title, true))
            addAll(products)
        })
    }

    fun onDestroyView() {
        destroyed = true
    }
}

/** Binds the product unit test's view: its title names the unit set, and the presenter loads. */
class ProductUnitTestViewBinder(view: View, presenter: ProductUnitTestPresenter) {
    init {
        // The title is fixed when the binder is made and load runs right after, so each binder
        // starts one request.
        view.findViewById<GlobalTitleBarView>(IdRes.vTitleBar).setTitle("Product Unit · ${presenter.unitSet.name}")
        presenter.load()
    }
}
