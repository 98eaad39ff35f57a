/*
 * Hosts a history list under a custom header view. The view model is built by a hand-written
 * factory from the injected repository and this fragment. createContentView creates the header and
 * stores it in headerView, and onViewCreated then uses it. onViewCreated styles the RecyclerView
 * and passes the view model to the adapter. It also observes header actions and list contents to
 * update the header. A layout listener keeps the list's top margin equal to the header's height,
 * so the list sits below the header.
 */
package com.minolio.base.presentation.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.DefaultItemAnimator
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.history.view.HistoryHeaderView
import com.minolio.base.presentation.history.vm.HistoryViewModel
import javax.inject.Inject
import unnamed.ColorRes
import unnamed.DisplayMallHolder
import unnamed.HeaderAction
import unnamed.HistoryEmptyItem
import unnamed.HistoryProperty
import unnamed.HistoryRepository
import unnamed.SpaceItemDecoration

class HistoryFragment : Hilt_HistoryFragment() {

    @Inject
    lateinit var repository: HistoryRepository

    private val viewModelOwner = lazy(LazyThreadSafetyMode.NONE) { this }
    /**
     * The factory ignores the requested class and always builds HistoryViewModel. It reads
     * repository only when viewModel is first accessed, so that access must come after injection
     * has filled the lateinit field. Otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    override val viewModel: HistoryViewModel by createViewModelLazy(
        viewModelClass = HistoryViewModel::class,
        storeProducer = { viewModelOwner.value.viewModelStore },
        extrasProducer = {
            (viewModelOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return HistoryViewModel(repository, this@HistoryFragment) as T
                }
            }
        },
    )


    /**
     * Stays null until createContentView runs, so every use goes through a safe call and is
     * skipped while it is null.
     */
    private var headerView: HistoryHeaderView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundResource(ColorRes.gray200)

        recyclerView?.apply {
            itemAnimator = DefaultItemAnimator().apply {
                // Turning change animations off makes rebinding a changed item swap its content in
                // place, with no crossfade.
                supportsChangeAnimations = false
            }
            addItemDecoration(
                SpaceItemDecoration(
                    bottomMargin = 5,
                    betweenMargin = 10,
                    horindalMargin = 30,
                )
            )
            setBackgroundResource(ColorRes.gray200)
        }
        recyclerFragmentHost?.apply {
            adapter?.apply {
                setFooterInfo(null)
                // Gives the adapter's items access to the view model through HistoryProperty.
                customProperty = HistoryProperty(viewModel)
            }
        }

        headerView?.initView(this@HistoryFragment, viewModel)
        viewModel.headerActionLiveData.observe(viewLifecycleOwner) { action ->
            when (action) {
                is HeaderAction.EditMode -> headerView?.setAsEditMode(action.isEditMode)
                is HeaderAction.SelectDelete -> headerView?.setSelectDeleteButtonActive(action.isActivated)
                else -> {}
            }
        }

        // The edit button is hidden only when the list is exactly one HistoryEmptyItem
        // placeholder. An empty list has size 0, so the button stays visible. The && short-circuit
        // means list[0] is read only when the size is 1.
        viewModel.listAndHasNext.observe(viewLifecycleOwner) { (list, _) ->
            headerView?.setEditButtonVisibility(list.size != 1 || list[0].clazz != HistoryEmptyItem::class.java)
        }
    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        return HistoryHeaderView(requireContext()).apply {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header fills the width and sizes
            // its own height.
            layoutParams = ViewGroup.LayoutParams(-1, -2)
            headerView = this
        }.also { view ->
            val self = this
            // Keep the list below the header by matching its top margin to the header height.
            view.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                val currentList = self.recyclerView
                // The check stops the margin from being rewritten on every layout pass, since
                // assigning layoutParams requests a new layout. For example, with a 120 px header
                // and a margin of 0, the margin is set to 120. The next pass finds a match and
                // changes nothing.
                val matches = currentList != null &&
                    ((currentList.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) == v.measuredHeight
                if (!matches) {
                    self.recyclerView?.let { target ->
                        target.layoutParams = (target.layoutParams as ViewGroup.MarginLayoutParams).apply { topMargin = v.measuredHeight }
                    }
                }
            }
        }
    }

    companion object {

        fun newInstance(): HistoryFragment {

            // Every instance gets arguments built from DisplayMallHolder.topDisplayMall.
            return HistoryFragment().apply {
                arguments = BaseFragment.createBundle(DisplayMallHolder.topDisplayMall)
            }
        }
    }
}
