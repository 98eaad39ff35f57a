/*
 * Shows event content inside a host recycler fragment, backed by an EventViewModel built from an
 * injected EventRepository. onViewCreated gives the view model to the host adapter, wires
 * pull-to-refresh to refreshData and then starts collecting the view model's event flow.
 */
package com.minolio.base.presentation.malltemplate.common.event

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.minolio.base.presentation.malltemplate.common.event.viewmodel.EventViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.EventRepository
import unnamed.ViewModelAdapterProperty

@AndroidEntryPoint
class EventFragment : Hilt_EventFragment() {

    @Inject
    lateinit var repository: EventRepository

    fun initObserve() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Main.immediate lets the nested launch start without redispatch when already on the
            // main thread.
            withContext(Dispatchers.Main.immediate) {
                launch {
                    // Collects while the fragment itself is at least CREATED
                    repeatOnLifecycle(Lifecycle.State.CREATED) {
                        viewModel.eventChannelFlow.collect { event -> }
                    }
                }
            }
        }
    }

    /**
     * 당겨서 갱신할 때
     */
    private fun refreshOnPull() {
        viewModel.refreshData()
    }

    /**
     * A custom factory is needed because EventViewModel takes the repository and this fragment. It
     * runs on first access in onViewCreated, after Hilt has injected repository.
     */
    override val viewModel: EventViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return EventViewModel(repository, this@EventFragment) as T
            }
        }
    }

    override fun isUniversalMode(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both steps are skipped when no recycler host is found.
        getRecyclerFragmentHost()?.adapter?.setCustomProperty(ViewModelAdapterProperty(viewModel))
        getRecyclerFragmentHost()?.setSupportPullToRefresh {
            refreshOnPull()
        }

        // Each onViewCreated launches a new collector in that view's lifecycle scope.
        initObserve()
    }

}
