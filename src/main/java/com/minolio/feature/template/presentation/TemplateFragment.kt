/*
 * Shows a brand store menu's products as a paged list of name and price rows under a header, each
 * row opening its item link. Pages come from the brand store category request, built from the link
 * argument's query. reload swaps the link, clears the rows and starts at page 1, and binding the
 * last row asks for the next page. A generation count and the asked link let answers for an older
 * load be dropped. The header comes from setConvoyHeaderData and is drawn whenever the view
 * exists.
 */
package com.minolio.feature.template.presentation

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.datastore.specialstore.ReqBrandStoreCategory
import com.minolio.base.data.entity.ItemUnit
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.base.data.entity.specialstore.BrandStoreCategoryData
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.tab.CommonSwipeTabLayout
import com.minolio.base.presentation.common.widget.PullToRefreshView
import com.minolio.base.presentation.gnb.GnbBlossomView
import unnamed.ApiCallbacks
import unnamed.BridgeCallback2
import unnamed.ConvoyHeader
import unnamed.ConvoyHeaderData
import unnamed.IdRes
import unnamed.MenuTabItem
import unnamed.RequestParams
import unnamed.SubMenuAdapter
import unnamed.UrlOpener

/**
 * A brand store's page: the products of the menu its link (templateWebUrl) names, page by page,
 * under the header its store screen hands it (the blossom header, or the menu's sibling tabs).
 */
class TemplateFragment : BaseFragment(), BridgeCallback2 {
    /**
     * Null until the store screen hands over a header, and until then no header is drawn.
     */
    private var convoyHeader: ConvoyHeader? = null
    private val items = ArrayList<ItemUnit>()
    private var link: String? = null
    /**
     * The last page that arrived; 0 until one does.
     */
    private var page = 0
    private var hasNext = false
    /**
     * True while a page request is out, so binding the last row asks for no second one.
     */
    private var loading = false
    /**
     * Bumped on each reload, so answers for earlier loads are dropped even when the link is the
     * same.
     */
    private var generation = 0
    private lateinit var header: FrameLayout
    private lateinit var list: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        link = arguments?.getString("templateWebUrl")
        header = FrameLayout(inflater.context)
        list = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ItemAdapter()
        }
        val refresh = PullToRefreshView(inflater.context).apply {
            id = IdRes.fragmentRefreshView
            addView(list)
            setOnRefreshListener(PullToRefreshView.OnRefreshListener {
                // The spinner stops at once instead of waiting for the answer.
                isRefreshing = false
                reload(link)
            })
        }
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(header)
            // The header wraps its content and the list takes the rest of the height.
            addView(refresh, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showHeader()
    }

    override fun loadData() {
        // Starts page 1 only while no page has arrived yet; later calls keep the rows already
        // shown.
        if (page == 0) loadPage(1)
    }

    /** The header that the store screen gives this page; shown now or once the view is made. */
    fun setConvoyHeaderData(data: ConvoyHeader) {
        convoyHeader = data
        // Before the view exists the header is only kept, and onViewCreated draws it.
        if (view != null) showHeader()
    }

    private fun showHeader() {
        header.removeAllViews()
        when (val data = convoyHeader) {
            is ConvoyHeaderData.Args -> header.addView(GnbBlossomView(requireContext()).apply {
                data.state.gnbBlossomViewUiData.onFragmentBridgeCallback = this@TemplateFragment
                setData(data.state.gnbBlossomViewUiData)
            })
            is ConvoyHeader.Data -> header.addView(CommonSwipeTabLayout(requireContext()).apply {
                setHorizontalAlign(1)
                adapter = SubMenuAdapter { _, position, item ->
                    (adapter as SubMenuAdapter).setSelected(position)
                    // a sibling menu's products take this page's list
                    reload((item as? MenuTabItem)?.origin?.linkUrl)
                }.apply {
                    setItems(data.siblingUiData)
                    // Marks the tab flagged selected; with none flagged, -1 is passed.
                    setSelected(data.siblingUiData.indexOfFirst { it.selected })
                }
            })
            null -> {}
        }
    }

    private fun reload(url: String?) {
        link = url
        generation++
        items.clear()
        // The rows empty on screen at once, before page 1 comes.
        list.adapter?.notifyDataSetChanged()
        page = 0
        loadPage(1)
    }

    private fun loadPage(next: Int) {
        val uri = Uri.parse(link ?: return)
        loading = true
        val params = RequestParams.create()
        // The link's spcshopId wins; the brandId argument fills in when the link has none.
        params["spcshopId"] = uri.getQueryParameter("spcshopId") ?: arguments?.getString("brandId")
        // A missing category is sent empty; sort is sent only when the link has one.
        params["dispCtgId"] = uri.getQueryParameter("dispCtgId").orEmpty()
        uri.getQueryParameter("sort")?.let { params["sort"] = it }
        params["page"] = next.toString()
        // The link and generation at asking time are kept to match against the answer.
        val asked = link
        val askedGeneration = generation
        ReqBrandStoreCategory().send(DataStoreRequest.SiteRequestConfig(displayMall.siteNo), params,
            object : ApiCallbacks.ResultCallback<ReqBrandStoreCategory, GetCommonData<BrandStoreCategoryData>>() {
                override fun onResultSuccess(fromCache: Boolean, request: ReqBrandStoreCategory, data: GetCommonData<BrandStoreCategoryData>?) {
                    // A stale answer, or one that comes after the view is gone, returns without
                    // touching loading, page or rows.
                    if (asked != link || askedGeneration != generation || view == null) return
                    loading = false
                    val ctgItems = data?.data?.ctgItemData
                    page = next
                    // Only the text "true" means more pages; a missing answer means none.
                    hasNext = ctgItems?.hasNext == "true"
                    // Appended, so page 2 follows page 1; a missing list adds nothing.
                    items.addAll(ctgItems?.ctgItemList.orEmpty())
                    list.adapter?.notifyDataSetChanged()
                }

                override fun onResultError(request: ReqBrandStoreCategory, data: GetCommonData<BrandStoreCategoryData>?): Boolean {
                    // Any error clears loading and keeps page and hasNext, so the last row's next
                    // bind can ask for that page again.
                    loading = false
                    return false
                }
            })
    }

    /** The products; the last one shown asks for the next page. */
    private inner class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                // 12dp in pixels by screen density, as 36 at density 3.
                val pad = (12 * resources.displayMetrics.density).toInt()
                setPadding(pad, pad, pad, pad)
                setTextColor(0xFF222222.toInt())
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as TextView).text = "${item.itemNm}  ${item.displayPrc}"
            holder.itemView.setOnClickListener { UrlOpener.openUrl(item.itemLnkd) }
            // Only the last row, while more pages exist and none is loading, asks for the next
            // page.
            if (position == items.size - 1 && hasNext && !loading) {
                // Posted so the request starts after binding; the flags are checked again since
                // they may have changed.
                holder.itemView.post { if (hasNext && !loading) loadPage(page + 1) }
            }
        }
    }
}
