/*
 * A base for screens that inflate their own ViewBinding and may show a view model's rows in a
 * list. onCreateView stores the binding the subclass makes. When a subclass gives both a
 * RecyclerView and a view model, onViewCreated wraps the list in a RecyclerFragmentHost and pushes
 * every new dataList value into its adapter. onDestroyView drops both the controller and the
 * binding.
 */
package com.infrastructure.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.infrastructure.vm.GlobalViewModel
import com.minolio.base.presentation.BaseFragment
import unnamed.RecyclerFragmentHost
import unnamed.removeFromParent

/** A screen whose view is a binding it makes itself; [binding] lives while the view does. */
abstract class AbstractGlobalCustomFragment<B : ViewBinding> : BaseFragment() {
    private var _binding: B? = null

    val binding: B
        get() = _binding ?: throw IllegalStateException("no view")

    abstract fun onCreateBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): B

    abstract fun getRecyclerView(): RecyclerView?

    abstract fun getViewModel(): GlobalViewModel?

    private var listController: RecyclerFragmentHost? = null

    /** The list of [getRecyclerView], showing the rows of [getViewModel], while the view lives. */
    fun getListController(): RecyclerFragmentHost? = listController

    /** Whether the screen's videos may play. */
    fun getVideoViewModel(): VideoViewModel = ViewModelProvider(this).get(VideoViewModel::class.java)

    /** Back closes the screen. */
    override fun onBackPressed(): Boolean {
        removeFromParent()
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = onCreateBindView(inflater, container, savedInstanceState)
        _binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If either the list or the view model is null, the screen has no list controller.
        val list = getRecyclerView() ?: return
        val vm = getViewModel() ?: return
        listController = RecyclerFragmentHost(list).also { host ->
            vm.dataList.observe(viewLifecycleOwner) { host.adapter?.setHolderInfoList(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listController = null
        _binding = null
    }
}
