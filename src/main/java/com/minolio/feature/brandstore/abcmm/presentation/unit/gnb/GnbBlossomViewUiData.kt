/*
 * Holds the blossom header's data together with its callbacks; every callback except the bridge
 * defaults to doing nothing, so the view can call them before a screen sets them.
 */
package com.minolio.feature.brandstore.abcmm.presentation.unit.gnb

import unnamed.BridgeCallback2
import unnamed.HeaderUiData
import unnamed.MenuBarData
import unnamed.MenuListUiData

/** What the blossom store's header (GnbBlossomView) shows, and what its taps call back. */
class GnbBlossomViewUiData(val headerUiData: HeaderUiData, val menuBarUiData: MenuBarData, val menuListUiData: MenuListUiData) {
    var brandStoreId: String = ""
    var onLogoClicked: () -> Unit = {}
    /**
     * Unlike the other callbacks, this one may be null.
     */
    var onFragmentBridgeCallback: BridgeCallback2? = null
    var onGnbHeaderSystemBar: (GnbBlossomViewUiData) -> Unit = {}
    var onStickySystemBar: () -> Unit = {}
}
