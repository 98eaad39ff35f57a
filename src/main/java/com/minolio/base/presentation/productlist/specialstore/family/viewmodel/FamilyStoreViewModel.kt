/*
 * Loads a family store header by shop id through a HeaderApiWorker bound to this ViewModel's
 * scope, and publishes the header and the current main menu as read-only LiveData. Only the first
 * callback passed to loadHeader writes state.
 */
package com.minolio.base.presentation.productlist.specialstore.family.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreMenuItemDiData
import unnamed.BrandStoreHeader
import unnamed.BrandStoreRepository
import unnamed.HeaderApiWorker
import unnamed.PresenterContext

class FamilyStoreViewModel(
    repository : BrandStoreRepository,
    bridgeCallback : PresenterContext
) : ViewModel() {
    /**
     * The worker is built once at construction from viewModelScope, the repository and the bridge
     * callback, so every loadData call reuses it.
     */
    private val headerApiWorker =
        HeaderApiWorker(viewModelScope, repository, bridgeCallback)

    private val _headerLiveData = MutableLiveData<BrandStoreHeader>()
    private val _currentMenuMainLiveData = MutableLiveData<BrandStoreMenuItemDiData?>()

    val currentMenuMainLiveData: LiveData<BrandStoreMenuItemDiData?>
        get() = _currentMenuMainLiveData

    val headerLiveData: LiveData<BrandStoreHeader>
        get() = _headerLiveData

    fun loadData(
        spcShopId : String
    ) {
        headerApiWorker.loadHeader(
            spcShopId,
            { header, menuCurrent ->
                _currentMenuMainLiveData.value = menuCurrent
                // The menu holder accepts null and is set before the header. The two lambdas
                // passed after this one do nothing.
                _headerLiveData.value = header
            },
            {},
            {}
        )
    }
}
