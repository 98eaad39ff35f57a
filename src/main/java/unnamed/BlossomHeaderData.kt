/*
 * Declares the plain data holders the blossom header draws from, and a second name for the
 * navigation bar's blossom view data.
 */
package unnamed

import com.minolio.base.data.entity.ShareInfo
import com.minolio.feature.brandstore.abcmm.presentation.unit.gnb.GnbBlossomViewUiData

/**
 * An alias only: the same type under another name.
 */
typealias BlossomViewData = GnbBlossomViewUiData

/** The blossom header's top: the store, its colours, images, like and share targets. */
class HeaderUiData(
    val spcshopNm: String?,
    val bgColor: String,
    val iconType: String,
    val searchColor: String?,
    val headerImageUrl: String?,
    val logoImageUrl: String?,
    val clipInfo: LikeDataSource?,
    val shareInfo: ShareInfo?,
    val origin: Shareable?,
)

/** The blossom header's menu tabs, in the store's colours. */
class MenuListUiData(val bgColor: String, val iconType: String, val menuTree: List<MenuTabItem>?)
