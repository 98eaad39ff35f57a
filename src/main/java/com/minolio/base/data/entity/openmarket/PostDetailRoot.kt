/*
 * Groups a post unit, seller info and end message, each of which may be null.
 */
package com.minolio.base.data.entity.openmarket

import com.minolio.feature.template.data.entity.unit.post.TPostUnitContentDiData

data class PostDetailRoot(
    val postUnit: TPostUnitContentDiData?,
    val selrh: SellerInfo?,
    val postEndMessage: String?
)
