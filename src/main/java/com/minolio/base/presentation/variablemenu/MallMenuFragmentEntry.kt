package com.minolio.base.presentation.variablemenu

import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.presentation.BaseFragment
import unnamed.DisplayMallHolder

/**
 * Smallest form of the mall's category menu screen, as far as the app bar opens it; the screen
 * itself (MallMenuFragment.kt) is not in the build yet, and replaces this file when it enters.
 */
class MallMenuFragment : BaseFragment() {
    companion object {
        fun newInstance(displayMall: DisplayMall?): MallMenuFragment = MallMenuFragment().apply {
            arguments = BaseFragment.createBundle(displayMall ?: DisplayMallHolder.topDisplayMall)
        }
    }
}
