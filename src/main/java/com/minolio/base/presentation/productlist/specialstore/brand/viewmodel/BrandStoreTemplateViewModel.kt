/*
 * Fetches a brand store header for a mall and parameter set and splits the response into two
 * read-only LiveData streams: the current main menu and the header. loadData runs the request on
 * the IO dispatcher, then writes both private holders.
 */
package com.minolio.base.presentation.productlist.specialstore.brand.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreMenuItemDiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BrandStoreHeader
import unnamed.ParamData
import unnamed.RequestBrandStoreHeader

class BrandStoreTemplateViewModel(private val requestBrandStoreHeader: RequestBrandStoreHeader) :
    ViewModel() {

    private val _brandStoreLiveData = MutableLiveData<BrandStoreHeader>()

    private val _currentMenuMainLiveData = MutableLiveData<BrandStoreMenuItemDiData>()

    val brandStoreLiveData: LiveData<BrandStoreHeader>
        get() = _brandStoreLiveData

    val currentMenuMainLiveData: LiveData<BrandStoreMenuItemDiData>
        get() = _currentMenuMainLiveData

    fun loadData(displayMall: DisplayMall, paramData: ParamData) {
        viewModelScope.launch {
            // withContext keeps the request off the main thread, and the coroutine resumes on
            // viewModelScope's main dispatcher before the LiveData writes.
            val result = withContext(Dispatchers.IO) {
                requestBrandStoreHeader.invoke(displayMall, paramData)
            }

            // A null result sets both streams to null. The menu is published before the header, so
            // menu observers are notified first.
            _currentMenuMainLiveData.value = result?.menuCurrent
            _brandStoreLiveData.value = result?.header
        }
    }
}
