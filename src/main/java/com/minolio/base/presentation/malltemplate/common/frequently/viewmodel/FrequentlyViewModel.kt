/*
 * Keeps the header in section 0 and each loaded page of items in the section numbered by that
 * page. loadInit reads the title and categories, clears the sections, adds the header and loads
 * page 1. loadApi loads the next page, and selectCategory starts over with another category. page
 * counts the pages loaded so far, and only a successful load raises it.
 */
package com.minolio.base.presentation.malltemplate.common.frequently.viewmodel

import androidx.lifecycle.viewModelScope
import com.infrastructure.vm.GlobalViewModel
import com.minolio.base.R
import com.minolio.base.SsgApplication
import com.minolio.base.data.entity.DispCtgList
import com.minolio.base.data.entity.frequently.FrequentlyItemDiData
import kotlinx.coroutines.launch
import unnamed.FrequentlyAdapterProperty
import unnamed.FrequentlyRepository
import unnamed.FrequentlyUiState
import unnamed.HolderInfo
import unnamed.IRepository
import unnamed.MallRowHolder
import unnamed.MallRowUiData
import unnamed.PresenterContext

/**
 * The frequently bought page: a header (its title, the category shown and a button to choose
 * another), then the items of that category, page by page.
 */
class FrequentlyViewModel(private val repository: FrequentlyRepository, bridgeCallback: PresenterContext) : GlobalViewModel(bridgeCallback) {
    private var title: String? = null
    private var categories = ArrayList<DispCtgList>()
    private var category: DispCtgList? = null
    /**
     * The number of pages loaded so far; the next request asks for page + 1.
     */
    private var page = 0

    override fun getIRepository(): IRepository = repository

    override fun loadInit() {
        showLoading()
        viewModelScope.launch {
            val data = repository.getData(bridgeCallback.displayMall)
            if (data == null) {
                networkFail()
                return@launch
            }
            title = data.title
            categories = data.ctgList ?: ArrayList()
            // Restarts paging, so the first loadItems after this asks for page 1.
            page = 0
            processVM {
                removeSectionAfter(-1)
                setHolderInfoList(listOf(header()), 0)
            }
            loadItems()
        }
    }

    override fun loadApi() {
        showLoading()
        viewModelScope.launch { loadItems() }
    }

    /** Shows the items of ctg (all items when null) from their first page. */
    fun selectCategory(ctg: DispCtgList?) {
        category = ctg
        page = 0
        processVM {
            // Clearing before the header drops the old category's items, and the rebuilt header
            // shows the chosen category's name.
            removeSectionAfter(-1)
            setHolderInfoList(listOf(header()), 0)
        }
        loadApi()
    }

    private suspend fun loadItems() {
        // A null category asks for all items, with a null id.
        val items = repository.getItems(bridgeCallback.displayMall, page + 1, category?.dispCtgId)
        hideLoading()
        if (items == null) {
            networkFail()
            return
        }
        networkSuccess()
        // Raised only on success, so after a failure the next call asks for the same page. From
        // page 0 the request is for page 1, and its rows go to section 1 under the header. A
        // hasNext other than "Y", null included, passes true.
        page++
        processVM(items.hasNext != "Y") { setHolderInfoList(rows(items), page) }
    }

    private fun header(): HolderInfo {
        val context = SsgApplication.getContext()
        return HolderInfo(MallRowHolder::class.java, MallRowUiData(title, category?.dispCtgNm ?: context.getString(R.string.frequently_all),
            null, null, context.getString(R.string.frequently_category)) { property ->
            (property as? FrequentlyAdapterProperty)?.uiState?.value = FrequentlyUiState.ShowCategoryLayer(categories, null) {
                property.uiState.value = FrequentlyUiState.ScrollToTop
                selectCategory(it)
            }
        })
    }

    /** The page's items; a first page without any says so. */
    private fun rows(data: FrequentlyItemDiData): List<HolderInfo> {
        val items = data.itemList.orEmpty()
        // loadItems has already raised page, so 1 means the first page; an empty later page adds
        // no rows.
        if (items.isEmpty() && page == 1) {
            return listOf(HolderInfo(MallRowHolder::class.java, SsgApplication.getContext().getString(R.string.frequently_empty)))
        }
        return items.map { HolderInfo(MallRowHolder::class.java, MallRowUiData(it.itemNm, it.displayPrc, it.itemImgUrl, it.itemLnkd)) }
    }
}
