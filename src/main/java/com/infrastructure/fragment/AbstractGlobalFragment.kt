/*
 * Builds a screen whose list sits in a SwipeRefreshLayout, optionally with an overlay view and a
 * title bar above it, and binds it to a GlobalViewModel. onCreateView makes the views and the
 * RecyclerFragmentHost that holds the list and the refresh layout. onViewCreated then feeds every
 * published list into that host's adapter and turns the view model's two popup values into
 * dialogs. The host lives from onCreateView to onDestroyView, so the accessors return null outside
 * that span.
 */
package com.infrastructure.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.infrastructure.vm.GlobalViewModel
import com.minolio.base.presentation.BaseFragment
import unnamed.AlertDialogBuilder
import unnamed.RecyclerFragmentHost
import unnamed.StringRes2

/**
 * A screen whose body is the list of its [viewModel], in a pull-to-refresh frame under the title bar
 * that [createTitleBarView] makes (if any); [createContentView] may lay a view over the list. The view model loads its first page in [loadData], once the view is
 * made, and its popups are shown here.
 */
abstract class AbstractGlobalFragment : BaseFragment() {
    abstract val viewModel: GlobalViewModel

    /**
     * Java callers see this getter as recyclerListHost(); recyclerHost() and getListView() return
     * the same host.
     */
    @get:JvmName("recyclerListHost")
    var recyclerFragmentHost: RecyclerFragmentHost? = null
        private set

    fun recyclerHost(): RecyclerFragmentHost? = recyclerFragmentHost

    val recyclerView: RecyclerView? get() = recyclerFragmentHost?.recyclerView

    /** The list and its adapter, while the view lives. */
    fun getListView(): RecyclerFragmentHost? = recyclerFragmentHost

    open fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View? = null

    open fun createTitleBarView(inflater: LayoutInflater, parent: ViewGroup?): View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val refresh = SwipeRefreshLayout(inflater.context)
        val frame = FrameLayout(inflater.context)
        val list = RecyclerView(inflater.context)
        frame.addView(list, FrameLayout.LayoutParams(-1, -1))
        refresh.addView(frame, ViewGroup.LayoutParams(-1, -1))
        // The refresh layout's direct child is the frame, not the list, so without this callback
        // the pull check would look at the frame. With it, a pull starts only when the list cannot
        // scroll further up, that is, when it is at its top.
        refresh.setOnChildScrollUpCallback { _, _ -> list.canScrollVertically(-1) }
        root.addView(refresh, FrameLayout.LayoutParams(-1, -1))
        recyclerFragmentHost = RecyclerFragmentHost(list, refresh)
        // Added after the refresh layout, so the FrameLayout draws it above the list.
        createContentView(inflater, root)?.let { root.addView(it) }
        val titleBar = createTitleBarView(inflater, root) ?: return root
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleBar)
            // Height 0 with weight 1 gives the body all the height the title bar leaves.
            addView(root, LinearLayout.LayoutParams(-1, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view's lifecycle, so updates stop with the view; when the host has no
        // adapter the list is skipped.
        viewModel.dataList.observe(viewLifecycleOwner) {
            recyclerFragmentHost?.adapter?.setHolderInfoList(it)
            recyclerFragmentHost?.onListShown()
        }
        viewModel.finishPopup.observe(viewLifecycleOwner) { message ->
            if (message != null) {
                // Cleared before the dialog is shown so that a later observer, which LiveData
                // hands the latest value, does not show it a second time; popup below works the
                // same way.
                viewModel._finishPopup.value = null
                AlertDialogBuilder(requireContext()).setTitle(message.first.ifEmpty { null }).setMessage(message.second)
                    .setPositiveButton(StringRes2.ok) { _, _ -> onBackPressed() }.setCancelable(false).show()
            }
        }
        viewModel.popup.observe(viewLifecycleOwner) { builder ->
            if (builder != null) {
                viewModel._popup.value = null
                builder.show()
            }
        }
    }

    override fun loadData() {
        viewModel.loadInit()
    }

    /**
     * Dropped before the base call so the list and refresh views are not held after the view is
     * gone.
     */
    override fun onDestroyView() {
        recyclerFragmentHost = null
        super.onDestroyView()
    }
}
