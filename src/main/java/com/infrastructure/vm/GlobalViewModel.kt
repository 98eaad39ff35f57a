/*
 * Keeps a screen's rows in sections, held in a map sorted by section number, and publishes them as
 * one flat list through dataList, stamping each row with its section and index. Every list edit
 * calls changed(), which publishes at once unless a processVM block is running; in that case one
 * publish happens when the outermost block ends. The loading, error and next-page flags and the
 * two popup values are separate LiveData, set directly and never batched.
 */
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
 * [loadInit] loads the first page, [loadApi] the next one, which [loadData] asks for while
 * [hasNext] holds.
 */
abstract class GlobalViewModel(val bridgeCallback: PresenterContext) : ViewModel() {
    /** One section of the list: its rows, in order. */
    class Section(val bodyList: MutableList<HolderInfo>) {
        val size: Int get() = bodyList.size
    }

    /**
     * The map is sorted by key, so section order, not insertion order, decides where rows appear:
     * sections 1 [a, b] then 0 [c] publish as [c, a, b].
     */
    private val sections = sortedMapOf<Int, Section>()
    /**
     * Counts how many processVM blocks are running; dirty records an edit made meanwhile.
     */
    private var batchDepth = 0
    private var dirty = false

    private val _dataList = MutableLiveData<List<HolderInfo>>(emptyList())
    val dataList: LiveData<List<HolderInfo>> get() = _dataList

    private val _hasNext = MutableLiveData(false)

    /** Whether a next page can be loaded. */
    val hasNext: LiveData<Boolean> get() = _hasNext

    /** The list together with whether more of it can be loaded. */
    val listAndHasNext: LiveData<Pair<List<HolderInfo>, Boolean>> = MediatorLiveData<Pair<List<HolderInfo>, Boolean>>().apply {
        // Each source recomputes the pair with the other's current value, so a change to either
        // emits the newest pair.
        addSource(_dataList) { value = it to (_hasNext.value == true) }
        addSource(_hasNext) { value = (_dataList.value ?: emptyList()) to (it == true) }
    }

    protected val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> get() = _isLoading

    protected val _networkError = MutableLiveData(false)
    val networkError: LiveData<Boolean> get() = _networkError

    val _popup = MutableLiveData<CommonDialog.Builder?>()

    /** A message (title, text) after which the screen closes. */
    val _finishPopup = MutableLiveData<Pair<String, String>?>()
    val finishPopup: LiveData<Pair<String, String>?> get() = _finishPopup
    val popup: LiveData<CommonDialog.Builder?> get() = _popup

    abstract fun getIRepository(): IRepository

    /** The first load, when the screen's view is made. */
    abstract fun loadInit()

    /** Loads the next page. */
    abstract fun loadApi()

    /** Loads the next page, unless one is loading or there is none. */
    fun loadData() {
        // Both conditions must hold: a null loading flag counts as idle, and a null hasNext counts
        // as no next page.
        if (_isLoading.value != true && _hasNext.value == true) loadApi()
    }

    /** Forgets the list and loads it again from its first page. */
    open fun refreshData() {
        sections.clear()
        // With hasNext false, loadData loads nothing until hasNext is set again.
        _hasNext.value = false
        changed()
        loadInit()
    }

    /** Runs block on vm; the list changes it makes are shown once, when it ends. */
    fun <VM : GlobalViewModel> processVM(vm: VM, block: VM.() -> Unit) {
        // The depth counted is this model's, even when block runs on another vm.
        batchDepth++
        try {
            vm.block()
        } finally {
            // This runs in finally, so an exception still lowers the depth and shows the edits
            // made. Nested blocks publish once: going from depth 2 to 1 publishes nothing, and
            // going from 1 to 0 publishes.
            batchDepth--
            if (batchDepth == 0 && dirty) publish()
        }
    }

    fun processVM(block: () -> Unit) = processVM(this) { block() }

    /** As [processVM], for a page after which there is no next page when isLast. */
    fun processVM(isLast: Boolean, block: () -> Unit) = processVM(this) {
        // Set before block and outside the batch, so hasNext changes at once.
        _hasNext.value = !isLast
        block()
    }

    fun setHolderInfoList(list: List<HolderInfo>, section: Int) {
        // The list is copied, so later changes to the caller's list do not reach the section.
        sections[section] = Section(list.toMutableList())
        changed()
    }

    fun addHolderInfoList(list: List<HolderInfo>, section: Int) {
        sections.getOrPut(section) { Section(ArrayList()) }.bodyList.addAll(list)
        changed()
    }

    fun addHolderInfoList(holderInfo: HolderInfo, section: Int) = addHolderInfoList(listOf(holderInfo), section)

    /** Puts holderInfo at index of the section (at its end when index is past it). */
    fun addHolderInfoList(holderInfo: HolderInfo, section: Int, index: Int) {
        val body = sections.getOrPut(section) { Section(ArrayList()) }.bodyList
        // Out-of-range indexes are clamped: with 3 rows, index 7 appends at 3 and -2 inserts at 0.
        body.add(index.coerceIn(0, body.size), holderInfo)
        changed()
    }

    fun removeHolderInfo(holderInfo: HolderInfo, section: Int) {
        // Removes the first equal row; nothing is published when the section or the row is
        // missing.
        if (sections[section]?.bodyList?.remove(holderInfo) == true) changed()
    }

    /** Removes the sections after section. */
    fun removeSectionAfter(section: Int) {
        // Removing from the key view removes those sections from the map; sections with a key at
        // or below section stay.
        if (sections.keys.removeAll { it > section }) changed()
    }

    fun findSection(section: Int): Section? = sections[section]

    /** The rows of section changed in place; they are shown again. */
    fun updateSection(section: Int) {
        if (sections.containsKey(section)) changed()
    }

    /** The data of holderInfo changed in place; its row is shown again. */
    fun updateHolderInfo(holderInfo: HolderInfo) {
        // Matched by identity, not equality; an unknown row publishes nothing.
        if (sections.values.any { s -> s.bodyList.any { it === holderInfo } }) changed()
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
        // A failure also clears the loading flag, so loadData is no longer held back by it.
        _isLoading.value = false
        _networkError.value = true
    }

    private fun changed() {
        dirty = true
        if (batchDepth == 0) publish()
    }

    private fun publish() {
        dirty = false
        // Builds a fresh list each time, so observers get a new object; every row's indexInfo is
        // overwritten with its section key and its index within that section.
        val list = ArrayList<HolderInfo>()
        sections.forEach { (key, section) ->
            section.bodyList.forEachIndexed { index, info ->
                info.indexInfo = HolderInfo.IndexInfo(key, index)
                list.add(info)
            }
        }
        _dataList.value = list
    }
}
