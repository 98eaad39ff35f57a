/*
 * Builds the holder list shown by the shared view model base from one of three sources: a network
 * menu load for the tab, a saved MLNBDiData snapshot, or a footer built alone. MenuApiWorker
 * fetches the data and reports loading, success and failure through callbacks. MenuProcessor turns
 * data into holder items, and processUi hands them to the base.
 */
package com.minolio.feature.mlnb.containee.ssg.viewmodel

import androidx.lifecycle.viewModelScope

import com.infrastructure.vm.GlobalViewModel
import com.minolio.feature.mlnb.abcmm.data.entity.MLNBDiData

import unnamed.BridgeCallback
import unnamed.HolderInfo
import unnamed.IRepository
import unnamed.LogProvider
import unnamed.MenuApiWorker
import unnamed.MenuData
import unnamed.MenuProcessor
import unnamed.MenuRepository

class MenuViewModel(
    private val repository: MenuRepository,
    private val menuData: MenuData?,
    bridgeCallback: BridgeCallback,
    private val forceSiteNo: String? = null
) : GlobalViewModel(bridgeCallback) {

    private val logProvider = LogProvider(bridgeCallback)
    private val menuProcess = MenuProcessor(bridgeCallback, logProvider)
    /**
     * Declared after menuProcess because Kotlin runs property initializers in order, so the worker
     * receives an already built processor.
     */
    private val menuApiWorker = MenuApiWorker(repository, viewModelScope, bridgeCallback, menuProcess, forceSiteNo)
    private fun processUi(list: ArrayList<HolderInfo>) {
        processVM(this) {
            addHolderInfoList(list, 1)
        }
    }

    val footerInfo: HolderInfo
        get() = menuProcess.processFooter(false).first()

    fun loadEmpty() = processUi(menuProcess.processFooter(true))
    override fun loadInit() {
        // A null menuData passes a null tab id to the worker.
        menuApiWorker.loadMenuData(menuData?.tabId, { holderInfoList ->
            hideLoading()
            processUi(holderInfoList)
            networkSuccess()
        }, { isLoading -> if (isLoading) showLoading() else hideLoading() }, {
            networkFail()
        })
    }

    fun loadSavedInit(origin: MLNBDiData) = processUi(menuProcess.processMenu(origin))

    override fun getIRepository(): IRepository = repository

    override fun loadApi() = Unit
}
