/*
 * Carries one page of posts with their categories and store entries; paging fields are strings,
 * and the mutable subcOnlyYn defaults to "N".
 */
package com.minolio.base.data.entity.openmarket

import com.minolio.feature.template.data.entity.unit.post.TPostUnitContentDiData

data class PostUnitDataRoot(
    val curPage: String?,
    val hasNext: String?,
    val postCtgList: ArrayList<PostCtg>?,
    val postUnitList: ArrayList<TPostUnitContentDiData>?,
    var subcOnlyYn: String? = "N",
    val selrhInfoList: ArrayList<StoreData>?
)
