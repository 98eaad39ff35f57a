/*
 * Shows a trip flight list inside the recycler owned by mRecyclerHelper, with TripFlightViewModel
 * acting as both data source and list presenter. The view model is created lazily through
 * ViewModelFactory from the injected service and the helper's model. onViewCreated wires
 * pull-to-refresh and auto load-more to the view model, then starts observing its event flow.
 * Between onAttach and onDetach the fragment is registered on the event bus, so recent-search
 * updates reach the current adapter. Visibility changes are forwarded to on-screen view holders
 * that implement PageVisibility.
 */
package com.minolio.base.presentation.malltemplate.trip

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.minolio.base.presentation.malltemplate.trip.viewmodel.TripFlightViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdapterBase
import unnamed.EventBus
import unnamed.EventSubscribe
import unnamed.ListPresenter
import unnamed.PageVisibility
import unnamed.TripFlightAdapter
import unnamed.TripListView
import unnamed.TripService

class TripFlightFragment : Hilt_TripFlightFragment(), TripListView {

    @Inject
    lateinit var service: TripService
    /**
     * Lazy: the first access runs the factory, which reads service and mRecyclerHelper.model, so
     * it must not be touched before injection and helper setup.
     */
    private val viewModel: TripFlightViewModel by viewModels { ViewModelFactory(this, mRecyclerHelper) }
    private var adapter: TripFlightAdapter? = null

    fun initObserve() {
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.Main.immediate) {
                launch {
                    // Collected against the fragment's own lifecycle, not the view's
                    repeatOnLifecycle(Lifecycle.State.CREATED) {
                        viewModel.eventChannelFlow.collect {
                        }
                    }
                }
            }
        }
    }

    override fun getAdapter(): AdapterBase {
        // Every call builds a fresh adapter and replaces the field, so refresh and
        // updateRecentlySearch always target the most recently created one.
        adapter = TripFlightAdapter(displayMall, viewModel, getAdapterParams(), this)
        return adapter!!
    }

    override fun loadData() {
        // launchWhenStarted suspends the load until the view lifecycle reaches STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.loadData()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with unRegister in onDetach so the subscription lasts exactly as long as the
        // fragment is attached.
        EventBus.get().register(this)
    }

    override fun onDetach() {
        EventBus.get().unRegister(this)
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mRecyclerHelper.supportPullToRefresh { viewModel.refreshData() }
        mRecyclerHelper.supportAutoMoreData { viewModel.moreDataWithoutReacting() }

        initObserve()
    }

    override fun refresh() {
        adapter?.refreshTabItemViewHolder()
    }

    override fun setVisibleToUser(isVisibleToUser: Boolean) {
        // Returns early when the helper is null; otherwise every currently attached child is
        // checked.
        val recyclerHelper = mRecyclerHelper ?: return
        val childCount = recyclerHelper.childCount
        for (i in 0 until childCount) {
            val childViewHolder = recyclerHelper.getChildViewHolder(recyclerHelper.getChildAt(i))
            if (childViewHolder is PageVisibility) {
                if (isVisibleToUser) {
                    (childViewHolder as PageVisibility).onResumeView()
                } else {
                    (childViewHolder as PageVisibility).onPauseView()
                }
            }
        }
    }

    override fun scrollToPosition(pos: Int) {
        mRecyclerHelper.scrollToPositionWithOffset(pos, 0)
    }

    override fun getListPresenter(): ListPresenter<*> = viewModel


    override fun onCreateContentView(
        inflater: LayoutInflater?,
        savedInstanceState: Bundle?
    ): View? {
        return null
    }

    @EventSubscribe(eventTag = "TRIP_RECENTLY_SEARCH_UPDATE")
    fun updateRecentlySearchUpdate(index: Any) {
        // The cast throws ClassCastException if the event payload is not an Int; negatives are
        // clamped, e.g. -1 becomes 0 while 3 stays 3.
        val value = index as Int
        adapter?.updateRecentlySearch(if (value < 0) 0 else value)
    }

    override fun createRecyclerView(inflater: LayoutInflater?, root: ViewGroup?, savedInstanceState: Bundle?): View {
        return mRecyclerHelper.inflateRecycler(inflater, root)
    }

}
