/*
 * Loads the category menu for a chosen tab and category and reports the outcome to the fragment as
 * FragmentAction events, not as a holder list. The default ids are mutable state that the setters
 * change and that is read only when loadInit runs, so they must be set before it to take effect.
 * MlnbApiWorker makes the request, using an MlnbCategoryProcessor built from the display mall.
 */
package com.minolio.feature.mlnb.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.infrastructure.vm.GlobalViewModel

import unnamed.BridgeCallback
import unnamed.FragmentAction
import unnamed.IRepository
import unnamed.MenuRepository
import unnamed.MlnbApiWorker
import unnamed.MlnbCategoryProcessor
import unnamed.setOrPostValue

class MLNBViewModel(
    private val repository: MenuRepository,
    bridgeCallback: BridgeCallback,
    private val forceSiteNo: String? = null
) : GlobalViewModel(bridgeCallback) {

    /*-------------------- @Variables --------------------*/
    private val mlnbProcess = MlnbCategoryProcessor(bridgeCallback.getDisplayMall())
    private val mlnbApiWorder = MlnbApiWorker(repository, mlnbProcess, viewModelScope, bridgeCallback, forceSiteNo)
    /**
     * Read at each loadInit call, so changing it afterwards affects only later loads.
     */
    private var defaultTabId = ""
    private var defaultCategoryId = ""

    fun setDefaultTabId(tabId: String) {
        defaultTabId = tabId
    }

    fun setDefaultCategoryId(categoryId: String) {
        defaultCategoryId = categoryId
    }
    /*-------------------- @Variables --------------------*/

    /*-------------------- @LiveData --------------------*/
    private val _fragmentAction = MutableLiveData<FragmentAction>()
    /**
     * Read-only view of _fragmentAction, so only this class emits actions.
     */
    val fragmentAction: LiveData<FragmentAction>
        get() = _fragmentAction
    /*-------------------- @LiveData --------------------*/

    /*-------------------- @Api --------------------*/
    override fun loadInit() {
        mlnbApiWorder.loadMenuData(
            defaultTabId,
            defaultCategoryId,
            { menuList ->
                _fragmentAction.setOrPostValue(FragmentAction.MenuList(menuList))
                networkSuccess()
            },
            { isLoading -> if (isLoading) showLoading() else hideLoading() },
            {
                // A failed load still emits an action, so observers of fragmentAction learn of the
                // failure without watching the base class state.
                _fragmentAction.setOrPostValue(FragmentAction.Failure)
                networkFail()
            })
    }
    /*-------------------- @Api --------------------*/

    /*-------------------- @Interfaces --------------------*/
    override fun getIRepository(): IRepository {
        return repository
    }

    /**
     * No separate API step, so all loading goes through loadInit.
     */
    override fun loadApi() = Unit
    /*-------------------- @Interfaces --------------------*/
}
