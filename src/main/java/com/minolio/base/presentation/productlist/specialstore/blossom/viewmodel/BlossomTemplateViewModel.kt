/*
 * Fetches a blossom menu for a mall and parameter set and publishes it through
 * currentMenuLiveData. That LiveData is a read-only view of a private mutable holder, and only
 * loadData writes to it.
 */
package com.minolio.base.presentation.productlist.specialstore.blossom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minolio.base.infrastructure.DisplayMall
import kotlinx.coroutines.launch
import unnamed.BlossomMenuData
import unnamed.ParamData
import unnamed.RequestBlossomHeader

class BlossomTemplateViewModel(
    private val requestBlossomHeader: RequestBlossomHeader
) : ViewModel() {

    private val _currentMenuLiveData = MutableLiveData<BlossomMenuData>()

    val currentMenuLiveData: LiveData<BlossomMenuData>
        get() = _currentMenuLiveData


    fun loadData(displayMall: DisplayMall, paramData: ParamData) {

        viewModelScope.launch {
            val menuData = requestBlossomHeader.invoke(
                displayMall,
                paramData
            )
            // viewModelScope runs on the main dispatcher, so value can be set directly here.
            // Overlapping calls are not cancelled, so the last one to finish wins.
            _currentMenuLiveData.value = menuData
        }

    }
}
