/*
 * Extends ProductTheme with an attribute tag colour and a thumbnail corner style. It forwards the
 * shared sets to the parent and always passes null as the bottom text benefit set.
 */
package com.minolio.base.data.entity.themeset

import androidx.annotation.StringDef

class ReviewProductTheme(
    val attrTagInfo: ColorInfo,
    @ThumbnailCornerStyle val thumbnailCornerStyle: String?,
    imageCornerRadius: Int?,
    topBenefitSet: TopBenefitSet,
    bottomBenefitSet: BottomBenefitSet,
    titleSet: TitleSet,
    priceSet: PriceSet,
    starInfo: LabelInfo
) : ProductTheme(imageCornerRadius, topBenefitSet, null, bottomBenefitSet, titleSet, priceSet, starInfo) {
    @StringDef(
        value = [
            ThumbnailCornerStyle.CIRCLE,
            ThumbnailCornerStyle.RECT
        ]
    )
    annotation class ThumbnailCornerStyle {
        companion object {
            const val CIRCLE = "circle"
            const val RECT = "rect"
        }
    }
}
