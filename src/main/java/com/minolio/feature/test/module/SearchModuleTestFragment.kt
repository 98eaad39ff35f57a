/*
 * Lists three ways of opening the search home, each run with the text typed into the test screen:
 * plain, with a delivery module given by id, name and colour, and with a special store given by id
 * and name. Each case builds a SearchInfo and hands it, with this screen's display mall, to the
 * navigator.
 */
package com.minolio.feature.test.module

import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import unnamed.AdminTestListFragment
import unnamed.DisplayMallHolder
import unnamed.FragmentNavigator

/** The admin search test: the search home in each of its modes (plain, in a delivery module, in a special store) with the typed query. */
class SearchModuleTestFragment : AdminTestListFragment() {
    override val title = "Search Module Test"
    override val inputHint = "query"

    override fun cases() = listOf<Pair<String, (String) -> Unit>>(
        "Search home" to { q -> open(SearchInfo(q)) },
        "Module search (delivery)" to { q -> open(SearchInfo(q, SearchInfo.ModuleInfo("TEST_MODULE", "Module", "#FF5A2E"), null)) },
        "Special store search" to { q -> open(SearchInfo(q, null, SearchInfo.SpcShopInfo("SP1", "Special store"))) },
    )

    private fun open(info: SearchInfo) = FragmentNavigator.addSearchHomeFragment(displayMall, info)

    companion object {
        @JvmStatic
        fun newInstance() = SearchModuleTestFragment().apply { arguments = createBundle(DisplayMallHolder.getTopDisplayMall()) }
    }
}
