/*
 * An abstract base for list screens that drives a RecyclerHelper from a BaseRecyclerViewModel's
 * LiveData. onAttach builds the helper and onCreateView inflates the recycler through it.
 * onViewCreated then runs the subclass's initViews before observeViewModel wires item updates,
 * progress state and popups to the handlers below. The updateListView family forwards adapter
 * notifications to the helper. Between onStart and onStop the fragment is registered on the
 * EventBus, so clip-list and login events can refresh the adapter or call refreshOnLogin.
 */
package com.minolio.base.presentation.openmarket.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.infrastructure.fragment.GnbAppBarContainerFragment
import com.minolio.base.SsgApplication
import com.minolio.base.presentation.AbstractGnbAppbarListFragment
import com.minolio.base.presentation.BaseRecyclerViewModel
import java.util.ArrayList
import unnamed.AlertDialogBuilder
import unnamed.DialogHelper
import unnamed.EventBus
import unnamed.EventSubscribe
import unnamed.KeyValuePair
import unnamed.ListCallbacks
import unnamed.ListItemData
import unnamed.LiveDataUtil
import unnamed.LogTag
import unnamed.Logger
import unnamed.NavigationHelper
import unnamed.RecyclerHelper
import unnamed.RecyclerListView
import unnamed.RegistUtil
import unnamed.StringRes2
import unnamed.AdapterBase

/**
 * Subclasses supply the view model, the adapter, view setup and what to reload after login.
 */
abstract class OMBaseRecyclerFragment<VM : BaseRecyclerViewModel> : GnbAppBarContainerFragment(),
    RecyclerListView {

    lateinit var root: ViewGroup
    /**
     * Assigned in onAttach, which runs before onCreateView, so inflation can use it.
     */
    lateinit var recyclerHelper: RecyclerHelper

    abstract val viewModel: VM

    @Override
    abstract override fun getAdapter(): AdapterBase?
    abstract fun initViews()
    abstract fun refreshOnLogin()

    @Override
    override fun onCreateView(inflater: LayoutInflater, root: ViewGroup): View {
        // The helper's inflated view must be a ViewGroup, or this cast throws.
        this.root = recyclerHelper.inflateRecycler(inflater, root) as ViewGroup
        return this.root
    }

    /**
     * A null value, such as a cleared popup, is ignored.
     */
    fun handlePopup(popupInfo: KeyValuePair<String, String>?) {
        if (popupInfo == null) {
            return
        }
        // Shows a non-cancelable dialog with the pair's first value as title and second as
        // message, and only an OK button. Any dismissal navigates back, so a popup always ends the
        // screen.
        DialogHelper.setPositiveButton(
            AlertDialogBuilder(SsgApplication.sActivityContext)
                .setTitle(popupInfo.first)
                .setMessage(popupInfo.second)
                .setCancelable(false),
            StringRes2.ok
        )
            .setOnDismissListener { NavigationHelper.back(activity) }
            .show()
    }

    /**
     * True shows the loading view. False first applies the view model's current footer type, then
     * hides loading.
     */
    fun handleProgressBarAndFooter(viewModel: BaseRecyclerViewModel, state: Boolean) {
        if (state) {
            showLoadingView()
        } else {
            setFooterView(viewModel.recyclerViewModel.footerType)
            hideLoadingView()
        }
    }

    /**
     * Only ItemsUpdate and RangeRemoval are handled, and any other value, including null, is
     * ignored.
     */
    fun handleRecyclerItems(item: RecyclerUpdate<List<ListItemData?>?>?) {
        if (item is RecyclerUpdate.ItemsUpdate) {
            val items = item.items
            if (items == null) {
                return
            }
            // A movePosition of -1 means no scroll.
            if (item.movePosition != -1) {
                recyclerHelper.scrollToPosition(item.movePosition)
            }
            // The pair is start position and count, so (5, 2) removes two data items starting at
            // index 5.
            val pair = item.removeRange
            if (pair != null) {
                // A non-positive count removes everything from the start position on
                val count: Int = if (pair.second > 0) pair.second else recyclerHelper.model.count
                recyclerHelper.model.removeItemsAtDataArea(pair.first, count)
            }
            // With an empty list, a removal above is not followed by notifyAdapter here, unlike
            // the RangeRemoval branch.
            if (items.isNotEmpty()) {
                // The list must be an ArrayList at runtime, or this cast throws.
                recyclerHelper.model.addItems(items as ArrayList<ListItemData?>, item.hasNext)
                recyclerHelper.notifyAdapter()
            }
        } else if (item is RecyclerUpdate.RangeRemoval) {
            val pair = item.pair
            if (pair == null) {
                return
            }
            // Same rule as above: (2, 0) uses model.count as the count, clearing from index 2 on.
            val count = if (pair.second > 0) pair.second else recyclerHelper.model.count
            recyclerHelper.model.removeItemsAtDataArea(pair.first, count)
            recyclerHelper.notifyAdapter()
        }
    }

    /**
     * Called from onViewCreated after initViews, so handlers run against views that are already
     * set up.
     */
    fun observeViewModel() {
        LiveDataUtil.observe(this, viewModel.items, this::handleRecyclerItems)
        LiveDataUtil.observe(this, viewModel, viewModel.progressBar, this::handleProgressBarAndFooter)
        LiveDataUtil.observe(this, viewModel.popup, this::handlePopup)
    }

    fun clearItems() {
        recyclerHelper.model.clearItems()
        updateListView()
    }

    @Override
    override fun getFragmentActivity(): FragmentActivity {
        return SsgApplication.sActivityContext
    }

    fun getRecyclerView(): RecyclerView? {
        return recyclerHelper.recyclerView
    }

    fun initScrollListener() {
        recyclerHelper.initScrollListener()
    }

    @Override
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The helper is given this fragment in three roles plus the container view.
        recyclerHelper = ListCallbacks(this, this, getContainerView(), this)
    }

    @Override
    override fun onStart() {
        super.onStart()
        // Paired with unregistering in onStop, so the subscribers below only receive events while
        // the fragment is started.
        EventBus.get().register(this, RegistUtil.getRegistClass(this, AbstractGnbAppbarListFragment::class.java))
    }

    @Override
    override fun onStop() {
        super.onStop()
        EventBus.get().unRegister(this, RegistUtil.getRegistClass(this, AbstractGnbAppbarListFragment::class.java))
    }

    fun onTopClick() {
        recyclerHelper.scrollToPosition(0)
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModel()
    }

    /**
     * Only rebinds visible data, with no reload from the view model.
     */
    @EventSubscribe(eventTag = "UPDATE_MY_CLIP_LIST")
    fun receiveClipList() {
        recyclerHelper.notifyAdapter()
    }

    @EventSubscribe(eventTag = "LOGIN_COMPLETED")
    fun receiveLoginCompleted() {
        // The log text names AbstractGnbAppbarListFragment, the same class passed to RegistUtil on
        // registration.
        Logger.d(LogTag.LOG, "AbstractGnbAppbarListFragment | LOGIN_COMPLETED")
        refreshOnLogin()
    }

    fun setFooterView(footerType: Int) {
        recyclerHelper.setFooterView(footerType)
    }

    fun showFooterLoading() {
        recyclerHelper.showFooterLoading()
    }

    fun updateListView() {
        recyclerHelper.notifyAdapter()
    }

    fun updateListViewInserted(position: Int) {
        recyclerHelper.notifyItemInserted(position)
    }

    fun updateListViewRangeChanged(positionStart: Int, itemCount: Int) {
        recyclerHelper.notifyItemRangeChanged(positionStart, itemCount)
    }

    fun updateListViewRangeInserted(positionStart: Int, itemCount: Int) {
        recyclerHelper.notifyItemRangeInserted(positionStart, itemCount)
    }

    fun updateListViewRangeRemoved(positionStart: Int, itemCount: Int) {
        recyclerHelper.notifyItemRangeRemoved(positionStart, itemCount)
    }

    fun updateListViewRemoved(position: Int) {
        recyclerHelper.notifyItemRemoved(position)
    }

    fun setFooterView(viewGroup: ViewGroup?, footerType: Int) {
        recyclerHelper.setFooterView(viewGroup, footerType)
    }

    /**
     * Sets whether scrolling should load more before refreshing the whole adapter.
     */
    fun updateListView(hasNext: Boolean) {
        recyclerHelper.setUpdateMoreScroll(hasNext)
        recyclerHelper.notifyAdapter()
    }

    /**
     * Unlike the no-argument overload, this passes a position to the helper's notifyAdapter.
     */
    fun updateListView(position: Int) {
        recyclerHelper.notifyAdapter(position)
    }
}
