package com.infrastructure.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.CommonDialog
import unnamed.HolderInfo
import unnamed.IRepository
import unnamed.PresenterContext

/**
 * Base of the view models of the global (web and live) screens. The list is kept in numbered
 * sections, shown in section order; changes made inside [processVM] reach the screen at once.
 */
abstract class GlobalViewModel(val bridgeCallback: PresenterContext) : ViewModel() {
    private val sections = sortedMapOf<Int, List<HolderInfo>>()
    private var batchDepth = 0
    private var dirty = false

    private val _dataList = MutableLiveData<List<HolderInfo>>(emptyList())
    val dataList: LiveData<List<HolderInfo>> get() = _dataList

    var hasNext: Boolean = false
        protected set

    /** The list together with whether more of it can be loaded. */
    val listAndHasNext: LiveData<Pair<List<HolderInfo>, Boolean>> = MediatorLiveData<Pair<List<HolderInfo>, Boolean>>().apply {
        addSource(_dataList) { value = it to hasNext }
    }

    protected val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> get() = _isLoading

    protected val _networkError = MutableLiveData(false)
    val networkError: LiveData<Boolean> get() = _networkError

    val _popup = MutableLiveData<CommonDialog.Builder?>()
    val popup: LiveData<CommonDialog.Builder?> get() = _popup

    abstract fun getIRepository(): IRepository

    /** The first load, when the screen's view is made. */
    abstract fun loadInit()

    abstract fun loadApi()

    /** Runs block on vm; the list changes it makes are shown once, when it ends. */
    fun <VM : GlobalViewModel> processVM(vm: VM, block: VM.() -> Unit) {
        batchDepth++
        try {
            vm.block()
        } finally {
            batchDepth--
            if (batchDepth == 0 && dirty) publish()
        }
    }

    fun setHolderInfoList(list: List<HolderInfo>, section: Int) {
        sections[section] = list.toList()
        changed()
    }

    fun findSection(section: Int): List<HolderInfo>? = sections[section]

    /** The data of holderInfo changed in place; its row is shown again. */
    fun updateHolderInfo(holderInfo: HolderInfo) {
        if (sections.values.any { list -> list.any { it === holderInfo } }) changed()
    }

    fun showLoading() {
        _isLoading.value = true
    }

    fun hideLoading() {
        _isLoading.value = false
    }

    fun networkSuccess() {
        _networkError.value = false
    }

    fun networkFail() {
        _isLoading.value = false
        _networkError.value = true
    }

    private fun changed() {
        dirty = true
        if (batchDepth == 0) publish()
    }

    private fun publish() {
        dirty = false
        _dataList.value = sections.values.flatten()
    }
}
