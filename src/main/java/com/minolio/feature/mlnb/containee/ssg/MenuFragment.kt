/*
 * Shows one SSG tab of the MLNB menu through its base class's list host, with a view model built
 * from the parent MLNBFragment's repository when there is one. A footer-only tab loads no menu and
 * shows just the footer. Other tabs also get the view model's footer info set on the adapter.
 */
package com.minolio.feature.mlnb.containee.ssg

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.infrastructure.fragment.AbstractGlobalFragment
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.mlnb.MLNBFragment
import com.minolio.feature.mlnb.containee.ssg.viewmodel.MenuViewModel
import unnamed.CategoryType
import unnamed.MenuData
import unnamed.MenuRepository

/**
 * The page of an SSG tab of the MLNB menu: the tab's categories and theme links, then the footer.
 * The tab shown first uses the menu answer it came with; the others ask for their tab.
 */
class MenuFragment : AbstractGlobalFragment() {
    companion object {
        private const val ARG_TAB_ID = "ARG_TAB_ID"
        private const val ARG_FOOTER_ONLY = "ARG_FOOTER_ONLY"
        private const val ARG_SITE_NO = "ARG_SITE_NO"

        /**
         * Keeps the given MenuData in a plain field and copies the tab id, footer flag and site
         * number to the arguments, from which menuData is rebuilt after recreation.
         */
        fun newInstance(displayMall: DisplayMall, menuData: MenuData, forceSiteNo: String?) = MenuFragment().apply {
            arguments = BaseFragment.createBundle(displayMall).apply {
                putString(ARG_TAB_ID, menuData.tabId)
                putBoolean(ARG_FOOTER_ONLY, menuData.showFooterOnly)
                putString(ARG_SITE_NO, forceSiteNo)
            }
            givenMenu = menuData
        }
    }

    private var givenMenu: MenuData? = null

    private val menuData: MenuData by lazy {
        // The rebuilt MenuData is always of type SSG, with only the tab id and footer flag
        // restored; a missing tab id becomes an empty string.
        givenMenu ?: MenuData(CategoryType.SSG, tabId = requireArguments().getString(ARG_TAB_ID).orEmpty()).apply {
            showFooterOnly = requireArguments().getBoolean(ARG_FOOTER_ONLY)
        }
    }

    override val viewModel: MenuViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MenuViewModel(
                (parentFragment as? MLNBFragment)?.repository ?: MenuRepository(),
                menuData, this@MenuFragment, requireArguments().getString(ARG_SITE_NO)
            ) as T
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets this fragment as its custom property whenever a view is created.
        recyclerFragmentHost?.adapter?.setCustomProperty(this)
        if (!menuData.showFooterOnly) recyclerFragmentHost?.adapter?.setFooterInfo(viewModel.footerInfo)
    }

    /** Loads the page once: the footer alone for no menu, else the answer the tab came with or its own request. */
    override fun loadData() {
        // Skips loading while the list holds rows; a null or empty list loads again.
        if (!viewModel.dataList.value.isNullOrEmpty()) return
        val saved = menuData.defaultTabId
        when {
            // The footer flag is checked first, so a footer-only tab never loads a menu, even with
            // a saved tab id.
            menuData.showFooterOnly -> viewModel.loadEmpty()
            saved != null -> viewModel.loadSavedInit(saved)
            else -> viewModel.loadInit()
        }
    }
}
