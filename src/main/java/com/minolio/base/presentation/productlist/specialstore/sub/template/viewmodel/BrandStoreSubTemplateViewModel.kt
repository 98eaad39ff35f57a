/*
 * Fetches a brand store sub page's header in the view model's scope and publishes it as two
 * LiveData values: the current menu with its sibling tabs, and the header mapped for the store's
 * type. The menu value is set before the header value, so an observer of both receives the menu
 * first.
 */
package com.minolio.base.presentation.productlist.specialstore.sub.template.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreType
import kotlinx.coroutines.launch
import unnamed.BrandStoreData
import unnamed.HeaderMapper
import unnamed.MallHeaderRepository
import unnamed.MenuMainData
import unnamed.MenuTabItem
import unnamed.ParamData
import unnamed.RequestParams

/** A brand store's sub page: the store's header for the page's link, the menu it names and that menu's siblings. */
class BrandStoreSubTemplateViewModel : ViewModel() {
    /**
     * Created here, one per view model, rather than injected.
     */
    private val repository = MallHeaderRepository()
    private val _brandStoreLiveData = MutableLiveData<BrandStoreData>()
    private val _currentMenuMainLiveData = MutableLiveData<MenuMainData>()

    val brandStoreLiveData: LiveData<BrandStoreData>
        get() = _brandStoreLiveData

    val currentMenuMainLiveData: LiveData<MenuMainData>
        get() = _currentMenuMainLiveData

    fun loadData(displayMall: DisplayMall, storeType: BrandStoreType, params: RequestParams) {
        // Each call starts its own coroutine; if calls overlap, whichever finishes last sets the
        // values.
        viewModelScope.launch {
            // A null header ends the coroutine without setting either LiveData, so observers keep
            // whatever they last received.
            val data = repository.header(displayMall, ParamData(params.brandStoreInfo, params.webUrl), true) ?: return@launch
            // A sibling counts as selected only when its selected field is exactly "Y"; a null
            // sibling list gives no tabs.
            _currentMenuMainLiveData.value = MenuMainData(data.menuCurrent, data.menuSibling.orEmpty().map { MenuTabItem(it, it.selected == "Y") })
            _brandStoreLiveData.value = HeaderMapper(storeType).procHeader(data)
        }
    }
}
