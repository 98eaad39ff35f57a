/*
 * Bundles store info, a list of best items and like info, none of them nullable.
 */
package com.minolio.base.data.entity.openmarket

import com.minolio.base.data.entity.ItemUnit
import com.minolio.base.data.entity.like.LikeInfo

data class StoreData(
    val selrhInfo: StoreInfo,
    val selrhBestItem: ArrayList<ItemUnit>,
    val selrhClipInfo: LikeInfo
)
