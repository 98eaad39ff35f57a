package com.minolio.feature.template.data.entity.unit.post

import com.minolio.base.data.entity.category.ShareInfoUI

/** A seller's post: its title, image, category and seller, and what sharing it shares. */
data class TPostUnitContentDiData(
    val postId: String? = null,
    val postTitle: String? = null,
    val postImgUrl: String? = null,
    val dpostCtgId: String? = null,
    val selrhId: String? = null,
    val shareInfo: ShareInfoUI? = null
)
