/*
 * Shows just the search GNB on a white page and hands it the search info from the arguments with
 * two callbacks. A submitted query opens search results for the mall's site, and a dismissal
 * removes this fragment by its tag. The query is filled in, and the entrance plays once the view
 * is posted. Back is always consumed and starts the GNB's dismiss animation.
 */
package com.minolio.feature.search.home.abcmm.screen

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.gnb.GNBSearchView
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import unnamed.NavigationHelper
import unnamed.UrlOpener

/**
 * The search home: the search GNB, which comes in from the GNB of the screen below, takes the
 * keyword; a search opens the mall's search results, back leaves through the GNB's exit.
 */
class SearchHomeFragment : BaseFragment() {
    lateinit var gnb: GNBSearchView
        private set

    /**
     * Read from the arguments on every access; a missing or other-typed value gives a fresh empty
     * SearchInfo, which has the default mode.
     */
    private val searchInfo: SearchInfo
        get() = arguments?.getSerializable(KEY_SEARCH_INFO) as? SearchInfo ?: SearchInfo()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        gnb = GNBSearchView(inflater.context)
        return FrameLayout(inflater.context).apply {
            setBackgroundColor(Color.WHITE)
            // Clickable, so touches stop here instead of reaching the screen below.
            isClickable = true
            addView(gnb, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gnb.setProperties(this, searchInfo, object : GNBSearchView.SearchCallback {
            override fun onDismiss(isAnimated: Boolean) {
                NavigationHelper.remove(activity, tag)
            }

            override fun onSearchQuery(query: String) {
                UrlOpener.openSearchResults(displayMall.siteNo, query)
            }
        })
        gnb.setQuery(searchInfo.query)
        // the entrance starts from the GNB below once this screen is on the window
        view.post {
            gnb.onPreAnimateEnter()
            gnb.animateEnter {}
        }
    }

    override fun onBackPressed(): Boolean {
        gnb.animateDismiss()
        return true
    }

    companion object {
        private const val KEY_SEARCH_INFO = "SEARCH_INFO"

        @JvmStatic
        fun newInstance(displayMall: DisplayMall, searchInfo: SearchInfo?) = SearchHomeFragment().apply {
            // A null searchInfo is stored, and later read back as the empty default.
            arguments = createBundle(displayMall).apply { putSerializable(KEY_SEARCH_INFO, searchInfo) }
        }
    }
}
