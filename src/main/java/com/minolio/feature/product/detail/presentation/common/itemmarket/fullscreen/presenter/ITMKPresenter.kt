/*
 * Drives a full-screen item-market list. loadInit fetches the first response once, sets the title
 * and appends a header row, a filter row, one row per item and a closing row carrying hasNextTxt,
 * then asks the view to redraw. Later loads come through loadListData, which writes page, sortCol
 * and filterCol into the shared parameters and appends only item rows and a closing row. The
 * spinners built by getFilterData store the user's choice in mCurSortCol or mCurFilterCol and call
 * refreshData. clearAndNotifyOnChange keeps every row up to and including the filter row, so the
 * header and filters stay in place while the rows below them are replaced.
 */
package com.minolio.feature.product.detail.presentation.common.itemmarket.fullscreen.presenter

import com.minolio.base.SsgApplication
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.base.presentation.BaseListPresenter
import com.minolio.base.presentation.common.widget.filter.DropDownFilterData
import com.minolio.base.presentation.common.widget.filter.FilterData
import com.minolio.base.presentation.common.widget.filter.FilterItem
import com.minolio.base.presentation.common.widget.filter.GlobalFilterView
import com.minolio.base.presentation.common.widget.spinner.CheckableSpinner
import com.minolio.feature.product.detail.data.datastore.ReqItemMarket
import com.minolio.feature.product.detail.data.entity.cmm.base.FilterColData
import com.minolio.feature.product.detail.data.entity.cmm.itemmarket.GetItemMarket
import unnamed.ApiCallbacks
import unnamed.ITMKPresenterContract
import unnamed.ITMKView
import unnamed.ItemFactory
import unnamed.ItemMarketHeaderData
import unnamed.ItemMarketMapper
import unnamed.ListItemData
import unnamed.ListModel
import unnamed.PresenterContext
import unnamed.RequestParams
import unnamed.StringRes2

/**
 * parameters is the same RequestParams object for the first load and for every page load, so page,
 * sort and filter values put into it stay there between requests.
 */
class ITMKPresenter(v: ITMKView, model: ListModel?, bridgeCallback: PresenterContext,
                    val parameters: RequestParams)
    : BaseListPresenter<ITMKView>(v, model, bridgeCallback), ITMKPresenterContract {

    /**
     * One request object serves both loadInit and loadListData, and loadListData calls removeTask
     * on it before each send.
     */
    private val reqItemMarket = ReqItemMarket()

    /**
     * Null until a filter item is picked; onFilterChanged never stores null, so once set it only
     * changes to another non-null column.
     */
    private var mCurFilterCol: String? = null
    /**
     * Null until the sort entry is first toggled; after that it holds either "04" or an empty
     * string.
     */
    private var mCurSortCol: String? = null

    /**
     * The left checkable spinner has a single low-price entry that drives the sort, and the right
     * drop-down lists the server's filterColList and drives the filter.
     */
    private fun getFilterData(filterList: ArrayList<FilterColData>) : FilterData {
        return FilterData.Builder()
            .addSpinnerToLeft(DropDownFilterData(arrayListOf(
                FilterItem(SsgApplication.sActivityContext.getString(StringRes2.itmk_sort_low_price))
            )).also {
                it.setCheckChangedListener(object : GlobalFilterView.CheckChangedListener {
                    override fun onCheckChanged(
                        container: CheckableSpinner,
                        isChecked: Boolean,
                        data: Any?,
                        position: Int
                    ) {
                        // Checking the low-price entry sends sort column "04"; unchecking sends an
                        // empty string instead of leaving the column unset.
                        onSortChanged(if(isChecked) "04" else "")
                    }
                })
            })
            .addSpinnerToRight(DropDownFilterData(filterList).also {
                it.setItemSelectedListener(object : GlobalFilterView.ItemSelectedListener {
                    override fun onItemSelected(isChecked: Boolean, data: Any?, position: Int) {
                        // A selection that is not a FilterColData is ignored and leaves the
                        // current filter unchanged.
                        if(data is FilterColData) {
                            onFilterChanged(data.filterCol)
                        }
                    }
                })
            })
            .get()
    }

    override fun clearAndNotifyOnChange() {
        // index right after the filter row; rows from there on are removed
        var itemFooterIndex = -1

        // The labeled run lets return@loop stop the forEach at the first row of type 19; a plain
        // return would leave clearAndNotifyOnChange itself.
        run loop@ {
            (0 until model.count).forEach {
                if ((model.items[it] as ListItemData).viewType == 19) {
                    itemFooterIndex = it + 1

                    return@loop
                }
            }
        }

        // With no filter row, for example before loadInit has added one, every row is cleared.
        // Otherwise rows are removed from the end backwards so that the indices still to be
        // removed stay valid. Example: count 8 with the filter row at index 1 removes indices 7
        // down to 2.
        if (itemFooterIndex == -1) {
            model?.clearItems()
        } else {
            (model.count-1 downTo itemFooterIndex).forEach {
                model?.removeAtList(it)
            }
        }

		// The removal happens either way, but the redraw only happens when isNotifyOnChange is
		// set.
		if (isNotifyOnChange) {
            view?.updateListView()
		}
    }

    /**
     * This is the only method here that adds the title, the header row and the type 19 filter row
     * that clearAndNotifyOnChange uses as its cut-off.
     */
    fun loadInit() {
        reqItemMarket.send(
            DataStoreRequest.SiteRequestConfig(displayMall.siteNo),
            parameters,
            object  : ApiCallbacks.ResultCallback<ReqItemMarket, GetCommonData<GetItemMarket>?>() {
                override fun onResultSuccess(
                    bCacheData: Boolean,
                    request: ReqItemMarket,
                    response: GetCommonData<GetItemMarket>?
                ) {
                    // If the response, its data or itemSsgColect is null, no rows are added, the
                    // title is left as it was and no redraw is requested.
                    response?.data?.let { data ->
                        data.itemSsgColect?.let { model ->
                            view?.setTitle(
                                (model.title ?: SsgApplication.getContext().getString(StringRes2.itmk_title))
                            )

                            this@ITMKPresenter.model.addItem(
                                ItemFactory.create(
                                    18,
                                    ItemMarketHeaderData(model.itemNm, model.itemImgUrl)
                                )
                            )

                            this@ITMKPresenter.model.addItem(ItemFactory.create(
                                19,
                                getFilterData(model.filterColList)
                            ))

                            // The closing type 21 row is added whenever itemSsgColectList is
                            // non-null, even when that list is empty.
                            model.itemSsgColectList?.let { list ->
                                list.forEach { item ->
                                    this@ITMKPresenter.model.addItem(ItemFactory.create(
                                        20,
                                        ItemMarketMapper.getITMKWrapperData(item)
                                    ))
                                }

                                this@ITMKPresenter.model.addItem(ItemFactory.create(
                                    21,
                                    model.hasNextTxt
                                ))
                            }

                            view?.updateListView()
                        }
                    }
                }

                override fun onResultError(
                    request: ReqItemMarket,
                    response: GetCommonData<GetItemMarket>?
                ): Boolean {
                    // On error no rows are added and the list is left as it was.
                    return false
                }
            })
    }

    override fun loadListData(currentPage: Int, vararg reqParams: String?) {
        // These values are written into the shared parameters before every send, so any later
        // request built from parameters also carries them.
        parameters.put("page", currentPage.toString())
        parameters.put("sortCol", mCurSortCol)
        parameters.put("filterCol", mCurFilterCol)

        reqItemMarket.removeTask()
        reqItemMarket.send(
            DataStoreRequest.SiteRequestConfig(displayMall.siteNo),
            parameters,
            object  : ApiCallbacks.ResultCallback<ReqItemMarket, GetCommonData<GetItemMarket>>() {
                override fun onResultSuccess(
                    bCacheData: Boolean,
                    request: ReqItemMarket,
                    response: GetCommonData<GetItemMarket>?
                ) {
                    // Unlike loadInit, this adds no title, header or filter rows. Only item rows
                    // and a closing row are appended after whatever clearAndNotifyOnChange left.
                    response?.data?.let { data ->
                        data.itemSsgColect?.let { model ->

                            model.itemSsgColectList?.let { list ->
                                list.forEach { item ->
                                    this@ITMKPresenter.model.addItem(ItemFactory.create(
                                        20,
                                        ItemMarketMapper.getITMKWrapperData(item)
                                    ))
                                }

                                this@ITMKPresenter.model.addItem(ItemFactory.create(
                                    21,
                                    model.hasNextTxt
                                ))
                            }

                            view?.updateListView()
                        }
                    }
                }

                override fun onResultError(
                    request: ReqItemMarket,
                    response: GetCommonData<GetItemMarket>
                ): Boolean {
                    return false
                }
            })
    }

    override fun onFilterChanged(filterCol: String?) {
        // A null filterCol is ignored: nothing is stored and no reload starts.
        filterCol?.let {
            mCurFilterCol = filterCol
            mLoadDataParams = arrayOf()
            refreshData()
        }
    }

    override fun onSortChanged(sortCol: String) {
        // Unlike onFilterChanged, any value, including an empty string, is stored and triggers a
        // reload.
        mCurSortCol = sortCol
        mLoadDataParams = arrayOf()
        refreshData()
    }
}
