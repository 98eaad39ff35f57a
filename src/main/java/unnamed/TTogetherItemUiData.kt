/*
 * Groups a representative item, which may be a BannerList or an ItemUiData, with its item list and
 * corner style.
 */
package unnamed

import com.api.banner.data.entity.BannerList

data class TTogetherItemUiData(
    val repItem: Any?, //BannerList , ItemUiData
    val itemList: ArrayList<ItemUiData>,
    val isCornerRound: Boolean
) {
    /**
     * Returns an empty string, not null, when repItem is null or is of any other type.
     */
    val id: String?
        get() = when (repItem) {
            is BannerList -> {
                repItem.itemId
            }
            is ItemUiData -> {
                repItem.itemId
            }
            else -> ""
        }

    var imageUrl : String = ""
    var rplcText : String = "배너 입니다."
}
