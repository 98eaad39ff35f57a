/*
 * Carries a search screen's start values in a bundle, so it and its nested infos are Serializable.
 * The mode is derived on each read, not stored.
 */
package com.minolio.feature.search.abcmm.presentation.constants

import java.io.Serializable
import unnamed.SearchMode

/**
 * What a search screen opens with: its query (empty for the search home), and the module (a
 * delivery kind) or special store that the search stays in, which set its mode.
 */
class SearchInfo(var query: String? = null, val moduleInfo: ModuleInfo? = null, val spcShopInfo: SpcShopInfo? = null) : Serializable {
    constructor(spcShopInfo: SpcShopInfo) : this(null, null, spcShopInfo)

    constructor(moduleInfo: ModuleInfo) : this(null, moduleInfo, null)

    /**
     * Each secondary constructor sets one value and leaves the other two null.
     */
    constructor(query: String?) : this(query, null, null)

    val mode: SearchMode
        get() = when {
            // Checked first, so info with both a module and a store searches as a module; with
            // neither, the mode is the default one.
            moduleInfo != null -> SearchMode.MODULE
            spcShopInfo != null -> SearchMode.SPCSHOP
            else -> SearchMode.DEFAULT
        }

    /** The module a search stays in, and the label (text and colour) the search box shows for it. */
    class ModuleInfo(val modulePropId: String?, val deliveryText: String?, val deliveryColor: String?) : Serializable

    /** The special store a search stays in, and the colours (background, icon type) of its search bar. */
    class SpcShopInfo @JvmOverloads constructor(
        val spcShopId: String?,
        val spcShopNm: String?,
        val bgColor: String? = null,
        val iconColor: String? = null,
    ) : Serializable
}
