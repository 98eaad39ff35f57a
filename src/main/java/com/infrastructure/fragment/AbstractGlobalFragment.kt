package com.infrastructure.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.infrastructure.vm.GlobalViewModel
import com.minolio.base.presentation.BaseFragment
import unnamed.RecyclerFragmentHost

/**
 * A screen whose body is the list of its [viewModel]; [createContentView] may lay a view over the
 * list. The view model loads when the view is made and its popups are shown here.
 */
abstract class AbstractGlobalFragment : BaseFragment() {
    abstract val viewModel: GlobalViewModel

    var recyclerFragmentHost: RecyclerFragmentHost? = null
        private set

    val recyclerView: RecyclerView? get() = recyclerFragmentHost?.recyclerView

    open fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val list = RecyclerView(inflater.context)
        root.addView(list, FrameLayout.LayoutParams(-1, -1))
        recyclerFragmentHost = RecyclerFragmentHost(list)
        createContentView(inflater, root)?.let { root.addView(it) }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.dataList.observe(viewLifecycleOwner) { recyclerFragmentHost?.adapter?.setHolderInfoList(it) }
        viewModel.popup.observe(viewLifecycleOwner) { builder ->
            if (builder != null) {
                viewModel._popup.value = null
                builder.show()
            }
        }
        viewModel.loadInit()
    }

    override fun onDestroyView() {
        recyclerFragmentHost = null
        super.onDestroyView()
    }
}
