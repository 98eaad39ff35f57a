/*
 * Backs the history screen and is the HistoryListener that the header passes its clicks to.
 * ListApiWorker loads the list into section 0. RemoveApiWorker keeps the set of checked items and
 * runs the deletions. Header changes go out through headerActionLiveData. Each delete shows a
 * loading indicator, and on success replaces section 0 with the returned list and posts
 * EditMode(false) to leave edit mode.
 */
package com.minolio.base.presentation.history.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.infrastructure.vm.GlobalViewModel
import unnamed.CommonDialog
import unnamed.HeaderAction
import unnamed.HistoryItem
import unnamed.HistoryListener
import unnamed.HistoryRepository
import unnamed.HistoryThumbnail
import unnamed.IRepository
import unnamed.ListApiWorker
import unnamed.PresenterContext
import unnamed.ProductImageInfo
import unnamed.RemoveApiWorker
import unnamed.StringRes2
import unnamed.ToastManager

class HistoryViewModel(private val repository: HistoryRepository, bridgeCallback: PresenterContext) : GlobalViewModel(bridgeCallback), HistoryListener {
    private val listApiWorker = ListApiWorker(viewModelScope, repository, bridgeCallback)
    private val removeApiWorker = RemoveApiWorker(viewModelScope, repository, bridgeCallback)
    /**
     * postValue is used, so values may be sent from any thread; several posts made before the main
     * thread runs deliver only the last one.
     */
    private val _headerActionLiveData = MutableLiveData<@JvmSuppressWildcards HeaderAction?>()
    val headerActionLiveData: LiveData<@JvmSuppressWildcards HeaderAction?> get() = _headerActionLiveData

    override fun getIRepository(): IRepository {
        return repository
    }

    override fun loadInit() {
        // The three callbacks handle success, the start of loading and failure, in that order.
        listApiWorker.loadHistoryList({ list ->
            processVM(this) {
                // API 성공
                networkSuccess()
                hideLoading()

                setHolderInfoList(list, 0)
            }
        }, {
            showLoading()
        }, {
            networkFail()
        })
    }

    override fun loadApi() {
    }

    override fun onClickEditMode(editMode: Boolean) {
        processVM(this) {
            // Switching edit mode either way clears the checked set and unchecks each item, so a
            // new edit session starts empty.
            removeApiWorker.clearCheckedList()
            dataList.value?.forEach { holderInfo ->
                (holderInfo.data as? HistoryItem)?.apply {
                    this.editMode = editMode
                    this.checked = false
                }
                updateHolderInfo(holderInfo)
            }
        }
    }

    override fun onRemoveAll() {
        // Only the dialog is set here; nothing is removed until the user presses OK.
        _popup.value = CommonDialog.Builder(bridgeCallback.fragmentActivity)
            .setMessage(StringRes2.common_history_msg_delete_all)
            .setPositiveButton(StringRes2.ok) { _, _ -> performRemoveAll() }
            .setNegativeButton(StringRes2.cancel)
    }

    override fun onRemoveItemCheckChanged(item: HistoryItem, checked: Boolean) {
        removeApiWorker.setCheckedList(item, checked)

        // Checking the first item makes targetList size 1 and posts DeleteEnabled(true);
        // unchecking it again empties the list and posts false.
        _headerActionLiveData.postValue(HeaderAction.DeleteEnabled(removeApiWorker.targetList.isNotEmpty()))
    }

    override fun onRemoveItems() {
        if (removeApiWorker.targetList.isEmpty()) {
            ToastManager.getInstance().showToast(bridgeCallback.fragmentActivity, StringRes2.common_history_msg_delete_select, 3000L)
            return
        }

        // If every item in section 0 is checked, for example 5 of 5, the clear-all request is used
        // instead; a null section goes on to remove the items one by one.
        val list = findSection(0)
        if(list != null && removeApiWorker.targetList.size == list.size) {
            performRemoveAll()
            return
        }

        removeApiWorker.removeHistoryList({
            processVM(this) {
                hideLoading()

                _headerActionLiveData.postValue(HeaderAction.EditMode(false))
                setHolderInfoList(it, 0)
            }
            // The thumbnail is refreshed only on success, after the list has been replaced.
            HistoryThumbnail.updateHistoryThumbnail(bridgeCallback.displayMall)
        }, {
            showLoading()
        }, {
            // On failure only the loading indicator is hidden; edit mode and the checked items
            // stay as they were.
            hideLoading()
        })
    }

    private fun performRemoveAll() {
        removeApiWorker.clearHistoryList({
            processVM(this) {
                hideLoading()
                _headerActionLiveData.postValue(HeaderAction.EditMode(false))
                setHolderInfoList(it, 0)

                // Clearing everything also resets the stored product image info, which single-item
                // removal does not do.
                ProductImageInfo.initHistoryProductImageInfo()
            }
        }, {
            showLoading()
        }, {
            hideLoading()
        })
    }
}
