/*
 * Shows a paged list of reviews, and builds the request for it from a search query, selected
 * photo-filter keys and recommended-attribute selections that newInstance copies from a Bundle
 * into fields. createContentView creates the presenter and an overlay layout, so it must run
 * before loadData or any adapter callback touches mPresenter. loadData rebuilds all params and
 * then calls the presenter. The adapter callbacks change single params and reload from the first
 * page without that rebuild. The search callback opens a new instance of this screen that carries
 * the current filters.
 */
package com.minolio.base.presentation.ssgbaby.swipemenu.review

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.analytics.reacting.dao.ReactingLogData
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.minolio.base.SsgApplication
import com.minolio.base.data.entity.ssgbaby.CheckFiletrInfo
import com.minolio.base.data.entity.ssgbaby.RecomAttrSelected
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.presentation.AbstractGnbAppbarListFragment
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.titlebar.GlobalTitleBarView
import unnamed.NavigationHelper
import unnamed.RecyclerAdapter
import unnamed.Presenter
import unnamed.TitleBarCallback
import unnamed.ReactingTracker
import unnamed.ReactBuilder
import unnamed.StringResources
import unnamed.ReviewListView
import unnamed.ReviewAdapter

class SsgBabyReviewFragment : AbstractGnbAppbarListFragment(), ReviewListView {
    /**
     * Assigned only in createContentView. Any earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: SsgBabyReviewPresenter
    /**
     * FrameLayout added on top of the recycler. The sticky-header callback puts full views into
     * it.
     */
    lateinit var fullLayerLayout: ViewGroup

    private var reviewQuery: String? = null
    /**
     * Sent as the "checkFilter" param and replaced as a whole in newInstance.
     */
    private var photoFilterList: JsonArray = JsonArray()
    /**
     * A val, so the instance handed to ReviewAdapter as its last argument stays the one that
     * newInstance and addFilter fill.
     */
    private val recomAttrList: ArrayList<RecomAttrSelected> = ArrayList() // 추천속성

    override fun isPullToRefreshEnabled(): Boolean {
        return false
    }

    override fun onInitialized() {
    }

    override fun createHeaderView(inflater: LayoutInflater?, savedInstanceState: Bundle?): View? {
        return null
    }

    override fun createContentView(inflater: LayoutInflater?, root: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflated view is cast to ViewGroup so the overlay can be added. A non-ViewGroup
        // result would throw ClassCastException.
        return mRecyclerHelper.inflateRecycler(inflater, root).apply {
            mPresenter = SsgBabyReviewPresenter(this@SsgBabyReviewFragment, this@SsgBabyReviewFragment, mRecyclerHelper.model)
            // Falls back to the application-held activity context when the fragment has no context
            // yet.
            fullLayerLayout = FrameLayout(this@SsgBabyReviewFragment.context ?: SsgApplication.sActivityContext)
            (this as ViewGroup).addView(fullLayerLayout)
        }
    }

    override fun createTitleBarView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without a context, no title bar view is returned.
        return context?.let {
            GlobalTitleBarView(it).apply {
                setTitle(getString(StringResources.ssgbaby_review_title))
                addCallback(object : TitleBarCallback {
                    override fun onClickButton(buttonType: String, data: Any?) {
                        // Only the "BACK" button type is handled. Other types are ignored.
                        if (TextUtils.equals(buttonType, "BACK")) {
                            NavigationHelper.back(activity)
                        }
                    }
                })
            }
        }
    }

    override fun getPresenter(): Presenter<*> {
        return mPresenter
    }

    override fun loadData() {
        buildRequestParams()
        mPresenter.loadData()
    }

    fun buildRequestParams() {
        // Loads started through this fragment rebuild the params from the state of this screen. The filter
        // callbacks call the presenter's loadData directly, so a dispCtgIds they add stays set
        // until the next clearParams.
        mPresenter.clearParams()
        mPresenter.addParam("addInfoYn", "Y")

        if (null != reviewQuery) {
            mPresenter.addParam("query", reviewQuery!!)
        }

        // Always sent, even as an empty array.
        mPresenter.addParam("checkFilter", photoFilterList)

        // 추천속성
        if (recomAttrList.size > 0) {
            addRecomAttrParam(recomAttrList)
        }
    }

    /**
     * Each selection becomes one object with its two ids. Two selections give an array of two such
     * objects. An empty list sets the param to null, which clears an earlier selection.
     */
    fun addRecomAttrParam(selectedList: ArrayList<RecomAttrSelected>) {
        if (selectedList.size > 0) {
            val jsonArray = JsonArray()
            for (selected in selectedList) {
                jsonArray.add(JsonObject().apply {
                    addProperty("recomAttrGrpId", selected.recomAttrGrpId)
                    addProperty("recomAttrId", selected.recomAttrId)
                })
            }
            mPresenter.addParam("recomAttr", jsonArray)
        } else {
            mPresenter.addParam("recomAttr", null)
        }
    }

    override fun getAdapter(): RecyclerAdapter {
        return ReviewAdapter(
            displayMall, this,
            object : ReviewAdapter.FilterListener {
                // A null key does nothing. Otherwise the first page reloads with the new category
                // on top of the current params.
                override fun selectCategory(key: String?) {
                    key?.let {
                        mPresenter.apply {
                            initCurrentPage()
                            addParam("dispCtgIds", key)
                            loadData()
                        }
                        this@SsgBabyReviewFragment.getAdapter().notifyDataSetChanged()
                    }
                }

                // A null filterKey skips the presenter's filter update, but the first page still
                // reloads.
                override fun filterCheck(data: CheckFiletrInfo) {
                    data.apply {
                        if (null != filterKey) {
                            mPresenter.settingCheckFilter(this)
                        }

                        mPresenter.apply {
                            initCurrentPage()
                            loadData()
                        }
                    }
                }

                override fun addFilter(selectedList: ArrayList<RecomAttrSelected>) {
                    // The list is changed in place because the same object was handed to the
                    // adapter.
                    recomAttrList.clear()
                    recomAttrList.addAll(selectedList)
                    // Goes through addRecomAttrParam, so deselecting everything sets "recomAttr"
                    // to null.
                    addRecomAttrParam(recomAttrList)
                    mPresenter.apply {
                        initCurrentPage()
                        loadData()
                    }
                }
            },
            { query ->
                // Opens a new review screen that carries over the current filters
                Bundle().run {
                    putString(EXTRA_REVIEW_QUERY, query)

                    // Photo keys come from the presenter's current param, not from
                    // photoFilterList. The param must be a JsonArray of primitives, or the casts
                    // throw ClassCastException.
                    val keyFilter = mPresenter.getParam("checkFilter")
                    if (null != keyFilter) {
                        val jsonArray = keyFilter as JsonArray
                        if (jsonArray.size() > 0) {
                            val keyList = ArrayList<String>()
                            for (jsonElement: JsonElement in jsonArray) {
                                keyList.add((jsonElement as JsonPrimitive).asString)
                            }
                            putStringArrayList(SELECT_PHOTO_FILTER, keyList)
                        }
                    }
                    // Always stored, so an empty list passes as an empty extra, and newInstance
                    // adds nothing for it.
                    putParcelableArrayList(SELECT_RECOM_FILTER, recomAttrList)

                    // Inside run, this is the Bundle just filled, so the new screen receives the
                    // query and both filter lists.
                    NavigationHelper.addScreen(requireActivity(), newInstance(displayMall, this))
                }
            },
            { categoryTab ->
                categoryTab?.run {
                    // A null categoryTab skips the param, tab and tracking steps, yet the first
                    // page still reloads. A tab without a selected item sets dispCtgIds to null.
                    mPresenter.addParam("dispCtgIds", selectedCtgItem?.dispCtgId)
                    mPresenter.setSelectedTab(selectedCtgIndex)
                    ReactingTracker.sendReacting(
                        "t00054",
                        ReactBuilder(this@SsgBabyReviewFragment).makeDefaultReactBuilder(
                            "00083_000000112"
                        ).setDtlInfo(ReactingLogData.DtlInfo("disp_ctg", selectedCtgItem?.dispCtgId))
                            .get()
                    )
                }
                mPresenter.apply {
                    initCurrentPage()
                    loadData()
                }
            },
            { fullView, stickyHeaderIndex ->
                mRecyclerHelper.scrollToPositionWithOffset(stickyHeaderIndex, 0)
                fullLayerLayout.addView(fullView)
            },
            recomAttrList
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registered after the activity exists. Refresh and paging go straight to the presenter
        // and skip buildRequestParams.
        mRecyclerHelper.supportPullToRefresh { mPresenter.refreshData() }
        mRecyclerHelper.supportAutoMoreData { mPresenter.moreDataWithoutReacting() }
    }

    companion object {
        /**
         * The three keys are shared by the search callback that writes the Bundle and newInstance
         * that reads it.
         */
        const val EXTRA_REVIEW_QUERY = "review_query"
        const val SELECT_PHOTO_FILTER = "photo_filter"
        const val SELECT_RECOM_FILTER = "recom_filter"

        @JvmStatic
        fun newInstance(displayMall: DisplayMall, bundle: Bundle): SsgBabyReviewFragment {
            val fragment = SsgBabyReviewFragment()
            // Arguments carry only displayMall. The query and filters go into fields instead.
            fragment.arguments = BaseFragment.createBundle(displayMall)

            // Each screen keeps its own query, null when the bundle has none.
            fragment.reviewQuery = bundle.getString(EXTRA_REVIEW_QUERY)

            val jsonArray = JsonArray()
            // A missing list or an empty one leaves jsonArray empty.
            if (bundle.getStringArrayList(SELECT_PHOTO_FILTER) != null) {
                val list = bundle.getStringArrayList(SELECT_PHOTO_FILTER)
                if (list != null && list.size > 0) {
                    for (key in list) {
                        jsonArray.add(key)
                    }
                }
            }
            // A missing or empty photo filter list gives the screen an empty array.
            fragment.photoFilterList = jsonArray

            // 추천속성
            bundle.getParcelableArrayList<RecomAttrSelected>(SELECT_RECOM_FILTER)?.let {
                // Adds into the existing val list, which later becomes the list the adapter holds.
                fragment.recomAttrList.addAll(it)
            }
            return fragment
        }
    }
}
