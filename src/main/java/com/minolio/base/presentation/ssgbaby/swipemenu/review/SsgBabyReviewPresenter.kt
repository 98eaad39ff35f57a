/*
 * Loads a paged review list for the current site and turns each response into rows of
 * MenuItemViewData through setBaseItem. Each request sends currentPage plus every extra parameter
 * stored through addParam. On page 1 the model is cleared and header rows are built first: the
 * base data row, an optional category search bar and the filter row. Every page then appends
 * review rows and ranking product rows. setSelectedTab and settingCheckFilter only change state,
 * and that state is read by the next page-1 build, so they must run before the list is reloaded.
 */
package com.minolio.base.presentation.ssgbaby.swipemenu.review

import androidx.collection.SimpleArrayMap
import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.datastore.ssgbaby.ReqSsgBabyReview
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.base.data.entity.ssgbaby.CheckFiletrInfo
import com.minolio.base.data.entity.ssgbaby.SsgBabyReview
import com.minolio.base.data.entity.ssgbaby.toSearchBarData
import com.minolio.base.presentation.BaseListPresenter
import unnamed.BridgeCallback2
import unnamed.MenuItemViewData
import unnamed.ReactBuilder
import unnamed.RequestParams
import unnamed.ApiCallbacks
import unnamed.ReviewListModel
import unnamed.ReviewReactingBuilders
import unnamed.SsgBabyReviewContract
import unnamed.SsgBabyReviewView
import unnamed.getProductUnitData
import unnamed.getReviewUnitData
import unnamed.setBaseItem

class SsgBabyReviewPresenter(view: SsgBabyReviewView, bridgeCallback: BridgeCallback2, model: ReviewListModel?) : BaseListPresenter<SsgBabyReviewView>(view, model, bridgeCallback), SsgBabyReviewContract {

    /**
     * Index of the category tab to mark as selected on page 1; it is used directly as an index
     * into dispCtgList, so it must be below that list's size.
     */
    private var selectedIndex = 0
    /**
     * Extra request parameters merged into every request; the "query", "dispCtgIds" and
     * "checkFilter" entries are also read back while building page 1.
     */
    private val mParams = SimpleArrayMap<String?, Any?>()
    override fun addParam(key: String?, value: Any?) {
        mParams.put(key, value)
    }

    override fun clearParams() {
        mParams.clear()
    }

    override fun getParam(key: String?): Any? = mParams[key]

    override fun initCurrentPage() {
        super.initCurrentPage()
    }

    override fun loadListData(page: Int, vararg reqParams: String) {
        setLoading(true)
        val params = RequestParams.create()
        // The page sent is the base class's currentPage; the page argument is not used.
        params.put("page", currentPage)
        if(!mParams.isEmpty()) {
            params.putAll(mParams)
        }
        ReqSsgBabyReview().send(DataStoreRequest.SiteRequestConfig(displayMall.siteNo),
                params, object : ApiCallbacks.ResultCallback<ReqSsgBabyReview, GetCommonData<SsgBabyReview?>>() {
            // Clears the loading state on failure and returns the base class's result unchanged.
            override fun onResultError(request: ReqSsgBabyReview?, response: GetCommonData<SsgBabyReview?>?): Boolean {
                setLoading(false)
                return super.onResultError(request, response)
            }

            override fun onResultSuccess(cached: Boolean, request: ReqSsgBabyReview?, response: GetCommonData<SsgBabyReview?>?) {
                super.onResultSuccess(cached, request, response)
                // A response without data adds no rows; only the loading state is cleared.
                if (response?.data != null) {
                    setData(response.data!!)
                }
                setLoading(false)
            }
        })
    }

    /**
     * Builds all rows for one response and hands them to addDataANDUpdateView, which gets the
     * complete list for page 1 and only the appended rows on later pages.
     */
    fun setData(data: SsgBabyReview) {
        val itemList = ArrayList<MenuItemViewData?>()
        if (intCurrentPage == 1) {
            // Drops the rows from earlier loads so the header rows below are not added a second
            // time.
            model.clearAll()

            // Copies the stored search query into the data so the row built next carries it; the
            // cast requires that callers store a String under "query".
            if (mParams.get("query") != null) data.querydata = mParams.get("query") as String
            setBaseItem(itemList, 18, data, ReactBuilder(bridgeCallback).makeDefaultReactBuilder("00083_000000112").get())

            data.filterCategories?.let {
                // An empty category list adds no search bar; a null category list from
                // toSearchBarData does the same.
                if (it.size<=0) return@let
                val searchBarData = data.toSearchBarData()
                val categoryList = searchBarData.dispCtgList
                if (categoryList != null) {
                    if (!categoryList.isEmpty()) {
                        searchBarData.setSelectedCtgIndex(selectedIndex)
                        searchBarData.selectedCtgItem = categoryList[selectedIndex]
                        // Only the category at selectedIndex is checked; every category restarts
                        // at page 1 with hasNext true and inherits the bar's background color when
                        // its own is empty, so with selectedIndex 2 and four categories only index
                        // 2 ends up checked.
                        categoryList.forEachIndexed { idx, it ->
                            it.checked=idx==selectedIndex
                            it.page = 1
                            it.hasNext=true
                            it.bakgrndColrCdVal=if (it.bakgrndColrCdVal.isNullOrEmpty()) searchBarData.bakgrndColrCdVal else it.bakgrndColrCdVal
                        }
                    }
                    setBaseItem(itemList, 19, searchBarData, ReactBuilder(bridgeCallback).makeDefaultReactBuilder("00083_000000112").get())
                }
            }
            var dispCtgId =  mParams["dispCtgIds"].toString().ifEmpty { "" }
            val checkFilterInfo = getParam("checkFilter")
            data.checkFilterInfo?.let {
                // Check marks are restored only when the response has filter entries and a
                // "checkFilter" parameter exists; that parameter must be a JsonArray.
                if (it.size>0 && checkFilterInfo != null) {
                    checkFilterInfo as JsonArray
                    if (checkFilterInfo.size()>0) {
                        it.forEach { checkFiletrInfo ->
                            checkFilterInfo.forEach {
                                val filterId = (it as JsonPrimitive).asString
                                // An entry is checked when any stored key contains its filterKey
                                // as a substring, so a stored "ab" checks the entries whose keys
                                // are "ab" and "a".
                                if (checkFiletrInfo.filterKey?.let { filterId.contains(it) } == true) checkFiletrInfo.check=true
                            }
                        }
                    }
                }
            }
            
            data.selectedCtgId=dispCtgId
            setBaseItem(itemList, 20, data, ReactBuilder(bridgeCallback).makeDefaultReactBuilder("00083_000000112").get())
        }
        // Review rows are added on every page, and each row's position i is passed to its reacting
        // builder.
        if (data.reviewPage?.resultList != null) {
            var i = 0
            val n = data.reviewPage!!.resultList!!.size
            while (i < n) {
                val itemUnit = data.reviewPage!!.resultList!![i]
                setBaseItem(itemList, 4, getReviewUnitData(itemUnit, bridgeCallback), ReviewReactingBuilders.getReactBuilder(bridgeCallback, "00083_000000112", itemUnit, null, null, i).get())
                i++
            }
        }
        // A ranking header row is followed by one product row for each ranking item.
        data.rankingInfo?.let {
            setBaseItem(itemList, 21, it)
            it.itemList?.let { list->
                var i = 0
                val n = list.size
                while (i < n) {
                    val itemUnit = list[i]
                    setBaseItem(itemList, 1, getProductUnitData(itemUnit, bridgeCallback), ReviewReactingBuilders.getReactBuilder(bridgeCallback, "00083_000000112", itemUnit, null, null, i).get())
                    i++
                }
            }
        }
        view?.setFooterView(2)
        // With no reviewPage, null is passed as the next-page flag.
        setHasNext(data.reviewPage?.hasNext)
        addDataANDUpdateView(itemList, hasNext())
    }

    override fun setSelectedTab(index: Int) {
        // Only records the index; the search bar picks it up on the next page-1 build.
        selectedIndex = index
    }

    override fun settingCheckFilter(data: CheckFiletrInfo) {
        // A new array is built on every call and stored under "checkFilter", replacing the
        // previous value.
        val jsonArray = JsonArray()
        var checkFilterInfo = getParam("checkFilter")
        // Checking copies all stored keys and appends filterKey; unchecking keeps only the stored
        // keys that do not contain filterKey, so with ["a","b"] stored, unchecking "a" leaves
        // ["b"].
        if (data.check) {
            checkFilterInfo?.let{
                jsonArray.addAll(it as JsonArray)
            }
            jsonArray.add(data.filterKey)
            addParam("checkFilter", jsonArray)
        } else {
            checkFilterInfo?.let {
                val checkFilterInfoAry = it as JsonArray
                if (checkFilterInfoAry.size()>0) {
                    checkFilterInfoAry.forEach {
                        val jObject = it as JsonPrimitive
                        val key = jObject.asString
                        if (!data.filterKey?.let { key.contains(it) }!!) {
                            jsonArray.add(key)
                        }
                    }
                }
            }
            // With no stored array this stores an empty one.
            addParam("checkFilter", jsonArray)
        }
    }
}
