/*
 * Mutable model of a store's menu bar. MenuBarDataProvider fills it one field at a time, and any
 * field left unset keeps its default.
 */
package unnamed

import com.analytics.reacting.dao.ReactingLogData
import com.minolio.base.data.entity.ShareInfo
import com.minolio.base.data.entity.like.LikeInfo
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreType

/**
 * What a store's menu bar shows: the store, its colours ("#RRGGBB" background, icon type "BLACK" or
 * "WHITE"), logo, like and share targets, and the category tree its menu opens.
 */
class MenuBarData(
    var storeId: String = "",
    var storeName: String? = null,
    var type: BrandStoreType = BrandStoreType.SPECIAL,
    var bgColor: String = "",
    var iconColor: String = "BLACK",
    var logoImage: String? = null,
    var likeInfo: LikeInfo? = null,
    var shareInfo: ShareInfo? = null,
    var origin: Shareable? = null,
    var menuList: com.minolio.base.data.entity.specialstore.CtgTree? = null,
) {
    /** A sub page of the store: its logo leads back to the store's main page. */
    var isSubPage: Boolean = false
    var logData: ReactingLogData? = null
        /**
         * The generated setter is renamed assignLogData for Java callers, because setLogData below
         * has the same JVM signature; Kotlin code still assigns the property directly.
         */
        @JvmName("assignLogData") set
    /**
     * A read-only alias of storeId.
     */
    val spcShopId: String
        get() = storeId

    /** The category select that the menu opens. */
    var selectionUiData: MenuBarData? = null

    fun setLogData(logData: ReactingLogData?) {
        this.logData = logData
    }
}
