/*
 * Base view model for paged lists that forwards paging calls to its RecyclerModel and publishes
 * list updates through items. initModel resets the model and emits Loading; saveHasNext,
 * addPageCount and setFooterType each pass one value or step on to the model.
 */
package com.minolio.base.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.minolio.base.data.entity.openmarket.PostUnitDataRoot
import com.minolio.base.presentation.openmarket.base.RecyclerUpdate

import unnamed.ListItemData
import unnamed.RecyclerModel

abstract class BaseRecyclerViewModel: BaseViewModel() {
    var recyclerViewModel: RecyclerModel = RecyclerModel()

    val _items = MutableLiveData<RecyclerUpdate<List<ListItemData>?>>()
    val items: LiveData<RecyclerUpdate<List<ListItemData>?>>
        get() = _items

    open fun initModel() {
        recyclerViewModel.init()
        _items.value = RecyclerUpdate.Loading
    }

    open fun saveHasNext(it: PostUnitDataRoot) {
        // A null hasNext leaves the model's previous flag unchanged.
        it.hasNext?.let { hasNext ->
            recyclerViewModel.setHasNext(hasNext)
        }
    }

    open fun addPageCount() {
        recyclerViewModel.addPageCnt()
    }

    open fun setFooterType(footerType: Int) {
        recyclerViewModel.setFooterType(footerType)
    }

}
