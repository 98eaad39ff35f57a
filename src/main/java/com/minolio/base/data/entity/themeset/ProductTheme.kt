/*
 * Bundles the benefit, title, price and star label sets that style one kind of product entry. It
 * also turns its optional image corner radius from dp into pixels.
 */
package com.minolio.base.data.entity.themeset

import android.util.TypedValue

import com.minolio.base.SsgApplication

open class ProductTheme(
    private val imageCornerRadius: Int?,
    val topBenefitSet: TopBenefitSet,
    val bottomTextBenefitSet: BottomTextBenefitSet?,
    val bottomBenefitSet: BottomBenefitSet,
    val titleSet: TitleSet,
    val priceSet: PriceSet,
    val starInfo: LabelInfo
) {
    /**
     * Computed again on each access from the application context's display metrics. A null radius
     * gives 0f, and 8 dp at density 2.0 gives 16f.
     */
    val cornerRadius: Float
        get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imageCornerRadius?.toFloat() ?: 0f, SsgApplication.getContext().resources.displayMetrics)
}
