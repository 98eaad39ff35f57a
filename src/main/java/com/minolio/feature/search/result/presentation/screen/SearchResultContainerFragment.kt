/*
 * Holds only a search GNB reference and builds no view of its own; the lateinit field throws if it
 * is read before it is set.
 */
package com.minolio.feature.search.result.presentation.screen

import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.gnb.GNBSearchView

/**
 * The screen of a search's results under the search GNB. This build opens results on the mall's
 * web pages, so no such screen is stacked; the search GNB's transitions ask for it by type.
 */
class SearchResultContainerFragment : BaseFragment() {
    lateinit var gnb: GNBSearchView
}
