/*
 * Loads menu data for the tab in menuData and publishes it as MenuListData on menuLiveData.
 * MenuApiWorker is given the repository, viewModelScope and the same GroceryMenuBuilder that
 * loadSavedInit uses directly, which rebuilds the menu from MLNBDiData without a request.
 */
package com.minolio.feature.mlnb.containee.emall.viewmodel

import androidx.lifecycle.viewModelScope
import com.infrastructure.vm.GlobalViewModel
import com.minolio.feature.mlnb.abcmm.data.entity.MLNBDiData
import unnamed.BannerTrackingHelper
import unnamed.BaseRepository
import unnamed.BridgeCallback
import unnamed.GroceryMenuBuilder
import unnamed.LiveDataHolder
import unnamed.MenuApiWorker
import unnamed.MenuData
import unnamed.MenuListData
import unnamed.MenuRepository
import unnamed.setOrPostValue

class EmMenuViewModel(
    bridgeCallback: BridgeCallback,
    private val repository: MenuRepository,
    private val menuData: MenuData?,
    private val forceSiteNo: String?
) : GlobalViewModel(bridgeCallback) {

    private val logProvider = BannerTrackingHelper(bridgeCallback)

    /**
     * Both flags are fixed at construction from forceSiteNo and the tab id.
     */
    private val menuProcess = GroceryMenuBuilder(bridgeCallback, logProvider, forceSiteNo == "7025", menuData?.tabId == "grocery_food")
    private val menuApiWorker =
        MenuApiWorker(
            forceSiteNo,
            repository,
            viewModelScope,
            bridgeCallback,
            menuProcess
        )

    private val _menuLiveData = LiveDataHolder<MenuListData>()
    val menuLiveData = _menuLiveData
    
    override fun getIRepository(): BaseRepository = repository

    override fun loadInit() {
        // Every path clears the loading indicator: success hides it before publishing, the toggle
        // callback shows or hides it as asked, and failure only hides it, leaving menuLiveData
        // unchanged.
        menuApiWorker.loadMenuData(
            menuData?.tabId,
            {
                hideLoading()
                processUi(it)
            },
            { show ->
                if (show) showLoading() else hideLoading()
            },
            {
                hideLoading()
            }
        )
    }

    private fun processUi(data: MenuListData) {
        menuLiveData.setOrPostValue(data)
    }

    override fun loadApi() {
        //nothing
    }

    /**
     * 복원용
     */
    fun loadSavedInit(diData: MLNBDiData) {
        processUi(menuProcess.processMenu(diData))
    }
}
