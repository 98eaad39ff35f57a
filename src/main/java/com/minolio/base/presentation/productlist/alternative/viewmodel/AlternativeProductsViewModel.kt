/*
 * Loads alternative products once `loadInit` is called and publishes the results. `ApiWorker` runs
 * the request with three callbacks: `start` shows loading, `fail` reports a network failure, and
 * `success` sets the title. On success, a non-empty list is handed to `setHolderInfoList` and an
 * empty one triggers a finish popup. `loadApi` is a no-op, so `loadInit` is the only entry point
 * for fetching.
 */
package com.minolio.base.presentation.productlist.alternative.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.infrastructure.vm.GlobalViewModel
import unnamed.AppResources
import unnamed.StringRes2
import unnamed.AlternativeProductsRepository
import unnamed.ApiWorker
import unnamed.IRepository
import unnamed.PresenterContext
import unnamed.WorkerState

class AlternativeProductsViewModel(private val repository: AlternativeProductsRepository,
                                    workerState: WorkerState,
                                    bridgeCallback: PresenterContext): GlobalViewModel(bridgeCallback) {
    /**
     * The worker runs on `viewModelScope`, so in-flight requests are cancelled when this view
     * model is cleared.
     */
    private val apiWorker = ApiWorker(viewModelScope, repository, workerState, bridgeCallback)

    private val _titleLiveData = MutableLiveData<String>()
    val titleLiveData: LiveData<String>
        get() = _titleLiveData

    override fun getIRepository(): IRepository {
        return repository
    }

    override fun loadApi() {
        // nothing
    }

    override fun loadInit() {
        apiWorker.loadAlternativeProducts(success = { titleNm, dataList ->
            networkSuccess()

            _titleLiveData.value = titleNm

            if (dataList.isNotEmpty()) {
                processVM {
                    setHolderInfoList(dataList, 0)
                }
            } else {
                // An empty result shows no list; instead it emits a pair of an empty first value
                // and a localized message, which closes the screen through the popup.
                _finishPopup.value =
                    "" to AppResources.getString(StringRes2.frequently_not_instead_prd)
            }

            hideLoading()
        }, start = {
            showLoading()
        }, fail = {
            networkFail()
        })
    }
}
