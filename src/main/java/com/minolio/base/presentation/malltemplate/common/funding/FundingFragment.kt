/*
 * Sets up the funding list screen and reacts to its view-model events. The view model is built
 * lazily by FundingViewModelFactory from the injected service, then handed to the adapter and
 * triggered again on pull-to-refresh. Earlier item decorations are cleared and replaced with one
 * grid spacing decoration whose callback gives tablet items asymmetric side spacing. View-model
 * events then become alert dialogs or the login screen.
 */
package com.minolio.base.presentation.malltemplate.common.funding

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AlertDialogBuilder
import unnamed.DisplayUtils
import unnamed.FundingEvent
import unnamed.FundingService
import unnamed.GridSpacingDecoration
import unnamed.ListUtils
import unnamed.LoginNavigator
import unnamed.RecyclerDecorUtils
import unnamed.SpanItem
import unnamed.StringResources
import unnamed.TabletItem
import unnamed.ViewModelProperty

@AndroidEntryPoint
class FundingFragment : Hilt_FundingFragment() {

    @Inject
    lateinit var service: FundingService

    /**
     * The factory reads fragment.service, so this delegate must not be resolved until Hilt has
     * injected service; its first access is in onViewCreated.
     */
    private val viewModelDelegate = viewModels<FundingViewModel> { FundingViewModelFactory(this) }

    override val viewModel: FundingViewModel
        get() = viewModelDelegate.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        v()?.adapter?.setCustomProperty(ViewModelProperty(viewModel))
        v()?.setSupportPullToRefresh {
            viewModel.refreshData()
        }

        // Clearing first keeps decorations from stacking when the view is created again for the
        // same fragment.
        RecyclerDecorUtils.removeAllItemDecorations(v()?.recyclerView)
        v()?.recyclerView?.let {
            val decor = GridSpacingDecoration(DisplayUtils.dpToPx(context, 24), 0)
            decor.setGridItemsHorizontalDecoration2Callback { outRect: Rect,
                                                              itemView: View,
                                                              parent: RecyclerView,
                                                              _: RecyclerView.State,
                                                              position: Int ->

                val itemPosition = parent.getChildAdapterPosition(itemView)
                // Model is null when the list or the item's data is missing, which makes the
                // TabletItem check below fail.
                val model: Any? = ListUtils
                    .safeGet(v()?.adapter?.currentList, itemPosition)
                    ?.data

                val spanItem: SpanItem? = v()?.adapter?.getSpanItem(itemPosition)
                // A null span item counts as non-tablet because of the == true comparison.
                val isTabletMode = spanItem?.isUniversalTabletMode == true

                // Tablet items in the first and third column get asymmetric side spacing
                val result = if (isTabletMode && model is TabletItem) {
                    // Position 1 gets the full spacing on its outer left and the middle spacing on
                    // its right, position 3 the mirror; any other position, such as 2, returns
                    // true with outRect untouched.
                    when {
                        position == 1 -> {
                            outRect.left = decor.spacing
                            outRect.right = decor.middleSpacing
                            true
                        }
                        position == 3 -> {
                            outRect.left = decor.middleSpacing
                            outRect.right = decor.spacing
                            true
                        }
                        else -> true
                    }
                } else false

                // This is false for every item that is not a TabletItem in tablet mode.
                result
            }

            it.addItemDecoration(decor)
        }

        observeFragmentActions()
    }

    fun observeFragmentActions() {
        // Tying the observer to viewLifecycleOwner ends it when the view is destroyed, so a
        // recreated view does not get a second observer.
        viewModel.fragAction.observe(viewLifecycleOwner) { action ->
            when (action) {

                is FundingEvent.ShowMessage -> {
                    AlertDialogBuilder(requireContext())
                        .setMessage(action.message)
                        .setPositiveButton(StringResources.ok, null)
                        .show()
                }

                is FundingEvent.AlreadyRequested -> {
                    // If no context is available, getString is skipped and no dialog is shown.
                    context?.getString(StringResources.funding_encore_btn_already_request)
                        ?.let {
                            AlertDialogBuilder(requireContext())
                                .setMessage(it)
                                .setPositiveButton(StringResources.ok, null)
                                .show()
                        }
                }

                is FundingEvent.RequireLogin -> {
                    // requireActivity throws if the fragment is no longer attached to an activity.
                    LoginNavigator.showLoginScreen(requireActivity())
                }
            }
        }
    }
}
