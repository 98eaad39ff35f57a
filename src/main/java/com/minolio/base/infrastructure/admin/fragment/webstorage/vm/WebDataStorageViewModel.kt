/*
 * Exposes web data storage items through LiveData. loadInit fills the list directly, while filter
 * queries are debounced by 100 ms on a main-looper handler before worker.procFilter replaces the
 * list.
 */
package com.minolio.base.infrastructure.admin.fragment.webstorage.vm

import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import unnamed.WebDataStorageItem
import unnamed.WebDataStorageWorker

class WebDataStorageViewModel : ViewModel() {

    private val filterHandler = FilterHandler(this::onFilterQuery)

    private val worker = WebDataStorageWorker()

    private fun onFilterQuery(data: String?) {
        _dataList.value = worker.procFilter(data)
    }

    private val _dataList = MutableLiveData<ArrayList<WebDataStorageItem>>()
    val dataList: LiveData<ArrayList<WebDataStorageItem>>
        get() = _dataList

    fun getFilterData(): WebDataStorageWorker.FilterData {
        return worker.getFilterData()
    }

    fun loadFilteredData(data: String?) {
        // A pending query is dropped first, so only the last one in a burst runs. For example,
        // "ab" followed by "abc" within 100 ms filters only "abc".
        filterHandler.removeMessages(0)
        filterHandler.sendMessageDelayed(filterHandler.obtainMessage(0, data), 100)
    }

    fun loadInit() {
        _dataList.value = worker.procInit()
    }

    class FilterHandler(private val onFilter: (String?) -> Unit) : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // A message object that is not a String reaches the filter as null.
            onFilter(msg.obj as? String)
        }
    }
}
