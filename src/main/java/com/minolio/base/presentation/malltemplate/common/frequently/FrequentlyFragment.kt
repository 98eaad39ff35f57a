/*
 * Hosts a list screen whose ViewModel is built by a hand-written factory from the injected
 * repository and this fragment. After the view is created, the recycler host's adapter gets a
 * property carrying the UI state LiveData and the ViewModel, and pull-to-refresh and auto-load
 * call back into the ViewModel. The content view is a FrameLayout whose id survives recreation
 * through the saved state. Each new UI state then either scrolls the list to the top or adds a
 * category layer fragment into that container.
 */
package com.minolio.base.presentation.malltemplate.common.frequently

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.minolio.base.SsgApplication
import com.minolio.base.presentation.malltemplate.common.frequently.unit.ctglist.layer.FrequentlyCtgLayerFragment
import com.minolio.base.presentation.malltemplate.common.frequently.viewmodel.FrequentlyViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.DepthManager
import unnamed.FrequentlyAdapterProperty
import unnamed.FrequentlyRepository
import unnamed.FrequentlyUiState
import unnamed.RecyclerUtils

@AndroidEntryPoint
class FrequentlyFragment : Hilt_FrequentlyFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved id is reused only when it is not NO_ID; otherwise a fresh id is generated.
        containerId = savedInstanceState?.getInt("frequently_container_id", View.NO_ID)?.takeIf { it != View.NO_ID }
            ?: View.generateViewId()
        trackingParam.setDepth1("NewFrequentlyFragment")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored so that onCreate restores the same container id after recreation.
        outState.putInt("frequently_container_id", containerId)
    }

    override val viewModel by viewModels<FrequentlyViewModel>(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    // Whatever class is requested, the factory always returns a
                    // FrequentlyViewModel, which also receives this fragment.
                    return FrequentlyViewModel(repository, this@FrequentlyFragment) as T
                }
            }
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeUiState()
    }

    fun initView() {
        recyclerFragmentHost()?.apply {
            adapter?.setCustomProperty(
                FrequentlyAdapterProperty(
                    uiState,
                    viewModel
                )
            )
            setSupportPullToRefresh { viewModel.refreshData() }
            // Auto-load is offered only while viewModel.hasNext allows it, and the last depth1 is
            // reset before each load.
            setSupportAutoLoad(viewModel.hasNext) {
                DepthManager.get().initLastDepth1()
                viewModel.loadData()
            }
        }

    }

    /**
     * The id is kept in the saved state, so the container and the layer added into it always
     * match, also when the fragment or the pager's page is recreated from that state.
     */
    var containerId = View.NO_ID
        private set

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        return FrameLayout((context ?: SsgApplication.sActivityContext)).apply {
            id = containerId
        }
    }

    val uiState = MutableLiveData<FrequentlyUiState>()

    private var lastHandledState: FrequentlyUiState? = null

    fun observeUiState() {
        // A new view observer gets the current LiveData value again at once. If that value is the
        // state already handled, it is skipped once, so a category layer is not added a second
        // time. staleState is cleared after the first delivery.
        var staleState = uiState.value?.takeIf { it === lastHandledState }
        uiState.observe(viewLifecycleOwner) { state ->
            val isStale = state === staleState
            staleState = null
            if (isStale) return@observe
            lastHandledState = state
            when (state) {
                FrequentlyUiState.ScrollToTop -> {
                    // Stops any fling first so the jump to position 0 is not overridden by it.
                    recyclerView?.stopScroll()
                    RecyclerUtils.scrollToPositionWithOffset(recyclerView, 0)
                }

                is FrequentlyUiState.ShowCategoryLayer -> {
                    // The layer is committed immediately and is still added even after the state
                    // has been saved.
                    childFragmentManager.beginTransaction().apply {
                        this.add(
                            containerId,
                            FrequentlyCtgLayerFragment.newInstance(
                                state.dataList,
                                state.logData,
                                state.onClickItem
                            ),
                            "FrequentlyCtgLayerFragment"
                        )
                    }.commitNowAllowingStateLoss()
                }
            }
        }

    }

    @Inject
    lateinit var repository: FrequentlyRepository

}
