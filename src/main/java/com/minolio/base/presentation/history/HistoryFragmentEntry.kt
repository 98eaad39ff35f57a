package com.minolio.base.presentation.history

import com.minolio.base.presentation.BaseFragment
import unnamed.DisplayMallHolder

/**
 * Smallest form of the recently viewed screen, as far as the app bar opens it; the screen itself
 * (HistoryFragment.kt) is not in the build yet, and replaces this file when it enters.
 */
class HistoryFragment : BaseFragment() {
    companion object {
        fun newInstance(): HistoryFragment = HistoryFragment().apply {
            arguments = BaseFragment.createBundle(DisplayMallHolder.topDisplayMall)
        }
    }
}
