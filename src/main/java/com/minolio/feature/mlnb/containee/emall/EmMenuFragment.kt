/*
 * Shows one e-mart or grocery tab of the MLNB menu as two lists built in code: a column of top
 * categories and a sectioned list beside it. A view model loads the menu, and its live data fills
 * both lists. Column taps log, select the entry and scroll the section list; scrolling reports the
 * focused section key back to selectParent, so both directions share one selection path.
 */
package com.minolio.feature.mlnb.containee.emall

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.mlnb.MLNBFragment
import com.minolio.feature.mlnb.containee.emall.unit.child.MenuChildLayoutManager
import com.minolio.feature.mlnb.containee.emall.viewmodel.EmMenuViewModel
import kotlin.math.roundToInt
import unnamed.CategoryParentUiData
import unnamed.CategoryType
import unnamed.MenuData
import unnamed.MenuListData
import unnamed.MenuRepository
import unnamed.ReactingLogger
import unnamed.ReactingProperty
import unnamed.SectionAdapter
import unnamed.toPx

/**
 * The page of an e-mart or grocery tab of the MLNB menu: the categories in a left column and their
 * sections in the list beside it. A tap in the column scrolls the list to its section; scrolling
 * the list selects the section shown.
 */
class EmMenuFragment : BaseFragment() {
    companion object {
        private const val ARG_TAB_ID = "ARG_TAB_ID"
        private const val ARG_TYPE = "ARG_TYPE"
        private const val ARG_SITE_NO = "ARG_SITE_NO"
        private const val ARG_CATEGORY_ID = "ARG_CATEGORY_ID"

        /**
         * Stores the tab id, type name, site number and default category in the arguments. The
         * given MenuData is kept in a plain field, which does not survive the fragment being
         * recreated.
         */
        fun newInstance(displayMall: DisplayMall, menuData: MenuData, forceSiteNo: String?) = EmMenuFragment().apply {
            arguments = BaseFragment.createBundle(displayMall).apply {
                putString(ARG_TAB_ID, menuData.tabId)
                putString(ARG_TYPE, menuData.categoryType.name)
                putString(ARG_SITE_NO, forceSiteNo)
                putString(ARG_CATEGORY_ID, menuData.defaultCategoryId)
            }
            givenMenu = menuData
        }
    }

    private var givenMenu: MenuData? = null

    /**
     * Uses the given MenuData while the instance still has it. After recreation it rebuilds one
     * from the arguments, restoring only the type, tab id and default category. A missing type
     * name falls back to EMALL and missing ids become empty strings; an unknown type name makes
     * valueOf throw.
     */
    private val menuData: MenuData by lazy {
        val args = requireArguments()
        givenMenu ?: MenuData(CategoryType.valueOf(args.getString(ARG_TYPE, CategoryType.EMALL.name)), tabId = args.getString(ARG_TAB_ID).orEmpty())
            .apply { defaultCategoryId = args.getString(ARG_CATEGORY_ID).orEmpty() }
    }

    /**
     * The factory runs on first access and prefers the parent MLNBFragment's repository, so tabs
     * share it; a site number missing from the arguments reaches the view model as null.
     */
    private val viewModel: EmMenuViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = EmMenuViewModel(
                this@EmMenuFragment, (parentFragment as? MLNBFragment)?.repository ?: MenuRepository(),
                menuData, requireArguments().getString(ARG_SITE_NO)
            ) as T
        }
    }

    private val parentAdapter = ParentAdapter { onParentClicked(it) }
    /**
     * Holds the section list and, in the next field, its layout manager, only while the view
     * exists; onDestroyView clears both.
     */
    private var sideList: RecyclerView? = null
    private var childLayoutManager: MenuChildLayoutManager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        val column = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = parentAdapter
            setBackgroundColor(Color.parseColor("#F5F5F5"))
        }
        root.addView(column, LinearLayout.LayoutParams(100.toPx().roundToInt(), ViewGroup.LayoutParams.MATCH_PARENT))
        val manager = MenuChildLayoutManager(context)
        val list = RecyclerView(context).apply {
            layoutManager = manager
            adapter = SectionAdapter(ReactingProperty(this@EmMenuFragment))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Passes the scroll delta and whether the list can still scroll down; the
                    // manager calls back with the focused section key.
                    manager.findFocusedSectionKey(dy, recyclerView.canScrollVertically(1)) { selectParent(it) }
                }
            })
        }
        // A width of 0 with weight 1 gives the section list all the width the column leaves.
        root.addView(list, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        sideList = list
        childLayoutManager = manager
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with the view's lifecycle removes the observer along with the view, so a
        // recreated view does not get a second one.
        viewModel.menuLiveData.observe(viewLifecycleOwner) { showMenu(it) }
    }

    override fun onDestroyView() {
        sideList = null
        childLayoutManager = null
        super.onDestroyView()
    }

    /** Loads the page once: the answer the tab came with, or its own request. */
    override fun loadData() {
        // Returns early when the view model already holds a menu, as it does after the view is
        // recreated, so nothing is fetched twice.
        if (viewModel.menuLiveData.value != null) return
        // With a defaultTabId, the view model starts from that id through loadSavedInit; without
        // one, loadInit runs.
        menuData.defaultTabId?.let { viewModel.loadSavedInit(it) } ?: viewModel.loadInit()
    }

    private fun showMenu(data: MenuListData) {
        parentAdapter.setItems(data.mainList)
        (sideList?.adapter as? SectionAdapter)?.submitList(data.sideList)
        // This runs on every menu emission, not only the first, so each update scrolls back to the
        // default category when one is set.
        val categoryId = menuData.defaultCategoryId
        if (categoryId.isNotEmpty()) {
            // Posted so the search runs after the submitted rows are laid out; the section key it
            // finds is then selected in the column.
            sideList?.post { childLayoutManager?.findChild(categoryId) { selectParent(it) } }
        }
    }

    private fun onParentClicked(parent: CategoryParentUiData) {
        // The reacting log is sent before any state changes, with the entry's own log data.
        ReactingLogger.sendReacting("t00001", parent.logData)
        selectParent(parent.sectionKey)
        val rows = (sideList?.adapter as? SectionAdapter)?.currentList ?: return
        // Finds the first row of the tapped section. With no match the index is -1: the column
        // still shows the selection, but the list does not move.
        val index = rows.indexOfFirst { it.indexInfo.sectionKey == parent.sectionKey }
        if (index >= 0) childLayoutManager?.scrollTo(index)
    }

    /** Marks the column's entry of the section as selected. */
    private fun selectParent(sectionKey: Int) {
        // Every entry is rewritten, so exactly those with the key end up selected; for keys 1, 2
        // and 3 and sectionKey 2, only the second is selected.
        parentAdapter.items.forEach { it.isSelected = it.sectionKey == sectionKey }
        parentAdapter.notifyDataSetChanged()
    }

    /** The left column: one entry per section, the selected one in bold on white. */
    private class ParentAdapter(private val onClick: (CategoryParentUiData) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<CategoryParentUiData> = emptyList()
            private set

        fun setItems(list: List<CategoryParentUiData>) {
            items = list
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val pad = 12.toPx().roundToInt()
                setPadding(pad, pad, pad, pad)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as TextView).apply {
                text = item.title
                setTypeface(null, if (item.isSelected) Typeface.BOLD else Typeface.NORMAL)
                setBackgroundColor(if (item.isSelected) Color.WHITE else Color.TRANSPARENT)
                setTextColor(if (item.isSelected) Color.parseColor("#222222") else Color.parseColor("#888888"))
                // The listener captures the item bound at this position, so a rebound row reports
                // its new item.
                setOnClickListener { onClick(item) }
            }
        }
    }
}
