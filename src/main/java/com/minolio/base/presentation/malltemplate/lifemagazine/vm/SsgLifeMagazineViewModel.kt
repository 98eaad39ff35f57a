/*
 * loadInit fetches the categories for the display mall, keeps their codes and hands them to the
 * tab handler as the tab row. loadApi then fetches banner pages for the code at selectedTab and
 * adds them as mall rows. codes, page and selectedTab are shared between these calls; page counts
 * the pages already loaded, so every request asks for page + 1. selectTab resets the paging and
 * drops everything below the tab section before loading again.
 */
package com.minolio.base.presentation.malltemplate.lifemagazine.vm

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.infrastructure.vm.GlobalViewModel
import com.minolio.base.R
import com.minolio.base.SsgApplication
import com.minolio.base.data.entity.common.magazine.MagazineCategoryDiData
import kotlinx.coroutines.launch
import unnamed.HolderInfo
import unnamed.IRepository
import unnamed.ListItemData
import unnamed.MallRowHolder
import unnamed.MallRowUiData
import unnamed.PresenterContext
import unnamed.SsgLifeMagazineRepository

/** The life magazine: a sticky row of its categories, then the articles of the one chosen, page by page. */
class SsgLifeMagazineViewModel(
    private val repository: SsgLifeMagazineRepository,
    bridgeCallback: PresenterContext,
    arguments: Bundle?
) : GlobalViewModel(bridgeCallback) {
    /**
     * The ordinals are used as section indices: TAB is section 0 and BANNER is section 1.
     */
    enum class Section { TAB, BANNER }

    private var codes: List<MagazineCategoryDiData.Code> = emptyList()
    private var page = 0

    /** The category chosen, by its place in the tab row. */
    var selectedTab = 0
        private set

    override fun getIRepository(): IRepository = repository

    override fun loadInit() {
        ShowLoadingAction(this)()
        viewModelScope.launch {
            val data = repository.getCategories(bridgeCallback.displayMall)
            if (data == null) {
                NetworkFailAction(this@SsgLifeMagazineViewModel)()
                return@launch
            }
            networkSuccess()
            codes = data.codeList.orEmpty()
            page = 0
            processVM { removeSectionAfter(Section.TAB.ordinal) }
            // A category reload resets page and clears the banner section, so the tabs never sit
            // over banners of an older category list.
            LifeMagazineTabHandler(this@SsgLifeMagazineViewModel)(ArrayList(codes.map { ListItemData(0, it) }))
        }
    }

    override fun loadApi() {
        ShowLoadingAction(this)()
        viewModelScope.launch {
            // When selectedTab is outside codes, for example because codes is empty, getOrNull
            // yields null and the request goes out with a null group code.
            val data = repository.getBanners(bridgeCallback.displayMall, page + 1, codes.getOrNull(selectedTab)?.shpgMgzContentGrpCd)
            hideLoading()
            if (data == null) {
                NetworkFailAction(this@SsgLifeMagazineViewModel)()
                return@launch
            }
            // page is counted only after a reply arrives, so a failed page is requested again on
            // the next loadApi. Example: after two loaded pages page is 2, and the next request
            // asks for page 3.
            page++
            val rows = data.banrList.orEmpty().map {
                HolderInfo(MallRowHolder::class.java, MallRowUiData(it.title, it.subtitlNm1, it.imgFileNm, it.lnkdUrl))
            }
            // The flag is true for any hasNext other than exactly "Y", null included.
            processVM(data.hasNext != "Y") {}
            // Only an empty first page puts the empty message row into the banner section; an
            // empty later page adds nothing.
            if (rows.isEmpty() && page == 1) {
                setHolderInfoList(listOf(HolderInfo(MallRowHolder::class.java, SsgApplication.getContext().getString(R.string.life_magazine_empty))), Section.BANNER.ordinal)
            }
            LoadApiBannerAction(ArrayList(rows), this@SsgLifeMagazineViewModel)()
        }
    }

    /** Shows the articles of the category at index, from their first page. */
    fun selectTab(index: Int) {
        selectedTab = index
        // page is reset before loadApi, so the new category starts again at page 1.
        page = 0
        processVM {
            removeSectionAfter(Section.TAB.ordinal)
            updateSection(Section.TAB.ordinal)
        }
        loadApi()
    }
}
