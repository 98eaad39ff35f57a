/*
 * Works out a pixel height for a horizontal swipe item from the product units it shows, so the
 * tallest content still fits. calculateSwipeItemViewHeight runs a set of predicates over the
 * units, each true only when no unit shows that element, and hands the resulting flags to
 * applyHeight. applyHeight starts from a base dp height chosen by GlobalUnitSet and subtracts
 * space for missing elements. It adds space for image scaling, rectangle media, font weight and
 * font scale, then converts the total to px. The mutable lastHeight persists between calls so that
 * the callback fires only when the px result changes.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.util.TypedValue
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import kotlin.math.roundToInt

/**
 * Keeps state between calls, so one instance should serve one swipe list whose height is being
 * tracked.
 */
class SwipeItemViewHeightCalculator {

    /**
     * Last px height reported, starting at 0. A first result of exactly 0 px is therefore never
     * reported.
     */
    @JvmField
    var lastHeight = 0

    fun calculateSwipeItemViewHeight(
        context: Context,
        globalUnitSet: GlobalUnitSet,
        productUnits: List<ProductUnitItem>,
        uiOptionImgScaleInfo: Pair<Boolean, Float>,
        onHeightCalculated: ((Int) -> Unit)? = null,
    ) {
        // Each flag comes from Kotlin's all, which returns true for an empty list, so an empty
        // productUnits removes every optional element and also counts the media as rectangle.
        val bRemoveSmallTopBenefit = noTopBenefit(productUnits)
        val bRemoveSmallMallNm = noSiteName(productUnits)
        val bRemoveEmallDelivery = noDeliveryIcon(productUnits)
        val bRemoveBrandCertifyMark = noBrandOrCertifyText(productUnits)
        val bRemovePriceInfoBenefit = noPriceInfoBenefit(productUnits)
        val bRemoveStrikeOutPrice = noStrikeOutPrice(productUnits)
        val bRemoveDispPrice = noDisplayPrice(productUnits)
        val bRemoveReview = noReviewInfo(productUnits)
        val bRemoveBottomBenefit = noBottomBenefit(productUnits)
        applyHeight(
            context = context,
            globalUnitSet = globalUnitSet,
            uiOptionImgScaleInfo = uiOptionImgScaleInfo,
            bMediaViewRectangle = allMediaRectangle(productUnits = productUnits),
            bRemoveSmallTopBenefit = bRemoveSmallTopBenefit,
            bRemoveSmallMallNm = bRemoveSmallMallNm,
            bRemoveEmallDelivery = bRemoveEmallDelivery,
            bRemoveBrandCertifyMark = bRemoveBrandCertifyMark,
            bRemovePriceInfoBenefit = bRemovePriceInfoBenefit,
            bRemoveStrikeOutPrice = bRemoveStrikeOutPrice,
            bRemoveDispPrice = bRemoveDispPrice,
            bRemoveReview = bRemoveReview,
            bRemoveBottomBenefit = bRemoveBottomBenefit,
            onFixedHeight = onHeightCalculated
        )
    }

    /** Sums the item height in dp and reports it in px when it differs from the last one. */
    fun applyHeight(
        context: Context,
        globalUnitSet: GlobalUnitSet,
        uiOptionImgScaleInfo: Pair<Boolean, Float>,
        bMediaViewRectangle: Boolean,
        bRemoveSmallTopBenefit: Boolean,
        bRemoveSmallMallNm: Boolean,
        bRemoveEmallDelivery: Boolean,
        bRemoveBrandCertifyMark: Boolean,
        bRemovePriceInfoBenefit: Boolean,
        bRemoveStrikeOutPrice: Boolean,
        bRemoveDispPrice: Boolean,
        bRemoveReview: Boolean,
        bRemoveBottomBenefit: Boolean,
        onFixedHeight: ((Int) -> Unit)?,
    ) {
        // Accumulated in dp and only converted to px at the end.
        var requestHeight = 0F
        val fontScale = FontScaleHolder.fontScale
        // Text rows that font scaling can stretch: a fixed 32 plus each text line that will be
        // shown. With NON_FOOD and nothing removed this gives 32+17+16+15+19 = 99.
        val textHeight = 32 +
                (if (globalUnitSet == GlobalUnitSet.NON_FOOD && !bRemoveSmallMallNm) 17 else 0) +
                (if (!bRemoveBrandCertifyMark) 16 else 0) +
                (if (!bRemoveStrikeOutPrice) 15 else 0) +
                (if (!bRemoveDispPrice) 19 else 0)
        val textIncreaseHeight = textHeight * fontScale - textHeight.toFloat()
        requestHeight += when (globalUnitSet) {
            GlobalUnitSet.FOOD -> 348
            GlobalUnitSet.NON_FOOD -> 355
            GlobalUnitSet.BASIC -> 350
        }

        val isUsingImageScale = uiOptionImgScaleInfo.first
        val imageScale = uiOptionImgScaleInfo.second
        val mediaLayoutWidthDimen = context.resources.getRawDimension(R.dimen.unit_swipe_item_width)
        // The fontWeightAdjustment setting makes bold text taller, so 2 dp is added when it is
        // active.
        requestHeight += if (isFontWeightAdjusted(context)) 2 else 0
        requestHeight -= if (globalUnitSet == GlobalUnitSet.NON_FOOD && bRemoveSmallTopBenefit) 20 else 0
        requestHeight -= if (globalUnitSet == GlobalUnitSet.NON_FOOD && bRemoveSmallMallNm) 16 else 0
        requestHeight -= if (globalUnitSet == GlobalUnitSet.FOOD && bRemoveEmallDelivery) 28 else 0
        // When image scaling is on, imageScale replaces the layout width as the media size, so
        // only the difference is added.
        requestHeight += if (isUsingImageScale) {
            imageScale - mediaLayoutWidthDimen
        } else {
            0F
        }
        // Rectangle media is taller than it is wide. The extra height is the chosen width divided
        // by the ratio value, minus the width already counted. It applies only when every unit is
        // rectangle.
        requestHeight += if (bMediaViewRectangle) {
            (if (!isUsingImageScale) mediaLayoutWidthDimen else imageScale) / MediaRatio.RECTANGLE.ratioValue - if (!isUsingImageScale) mediaLayoutWidthDimen else imageScale
        } else {
            0F
        }
        requestHeight -= if (bRemoveBrandCertifyMark) 20 else 0
        requestHeight -= if (bRemovePriceInfoBenefit) 16 else 0
        requestHeight -= if (bRemoveStrikeOutPrice) 14 else 0
        // The display price row is 17 in FOOD and 19 in the other sets, so the amount removed
        // depends on the set.
        requestHeight -= when (globalUnitSet) {
            GlobalUnitSet.FOOD -> if (bRemoveDispPrice) 17 else 0
            GlobalUnitSet.NON_FOOD, GlobalUnitSet.BASIC -> if (bRemoveDispPrice) 19 else 0
        }
        requestHeight -= if (bRemoveReview) 20 else 0
        requestHeight -= if (bRemoveBottomBenefit) 26 else 0
        requestHeight += textIncreaseHeight.roundToInt()
        // Converts dp to px with the screen density. For example, 350 dp at density 3.0 gives 1050
        // px.
        val pxHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            requestHeight,
            context.resources.displayMetrics,
        ).roundToInt()
        // Skips the callback when the height is unchanged, so repeated binds with the same content
        // do not relayout. lastHeight is still updated when onFixedHeight is null.
        if (lastHeight != pxHeight) {
            this@SwipeItemViewHeightCalculator.lastHeight = pxHeight
            onFixedHeight?.invoke(pxHeight)
        }
    }

    /**
     * A unit counts as having no top benefit when its benefits are collapsed, null or empty.
     */
    fun noTopBenefit(productUnits: List<ProductUnitItem>): Boolean {
        return productUnits.all {
            it.isCollapseTopBenefit || it.topBenefits.isNullOrEmpty()
        }
    }

    fun noBottomBenefit(productUnits: List<ProductUnitItem>): Boolean {
        return productUnits.all {
            it.isCollapseBottomBenefit || it.bottomBenefits.listWithoutTag.isNullOrEmpty()
        }
    }

    fun noBrandOrCertifyText(productUnits: List<ProductUnitItem>): Boolean {
        return productUnits.all { product ->
            val itemUnit = product.itemUnit
            // Both the brand name and the certify text must be empty, because either one occupies
            // the row.
            itemUnit.brandNm.isEmpty() && itemUnit.certifyMark?.txt.isNullOrEmpty()
        }
    }

    fun noSiteName(productUnits: List<ProductUnitItem>): Boolean {
        return productUnits.all {
            it.itemUnit.siteNm.isEmpty()
        }
    }

    fun noDeliveryIcon(productUnits: List<ProductUnitItem>): Boolean {
        return productUnits.all {
            // The isNullOrEmpty check alone already covers the null case.
            it.deliveryInfoData?.deliveryIconUrl == null
                    || it.deliveryInfoData?.deliveryIconUrl.isNullOrEmpty()
        }
    }

    fun noPriceInfoBenefit(productUnits: List<ProductUnitItem>): Boolean {
        return productUnits.all {
            it.priceInfoBenefits.isNullOrEmpty()
        }
    }

    fun noStrikeOutPrice(productUnits: List<ProductUnitItem>): Boolean {
        return productUnits.all {
            // A strike-out price is treated as absent whenever isDisplayPriceYn is false, even if
            // the price string is set.
            it.priceData.strikeOutPrice == null
                    || it.priceData.strikeOutPrice.isNullOrEmpty()
                    || !it.priceData.isDisplayPriceYn
        }
    }

    fun noDisplayPrice(productUnits: List<ProductUnitItem>): Boolean {
        return productUnits.all {
            it.priceData.dispPrice.isNullOrEmpty()
                    || !it.priceData.isDisplayPriceYn
        }
    }

    fun noReviewInfo(productUnits: List<ProductUnitItem>): Boolean {
        return productUnits.all {
            it.reviewInfo == null
                    || it.reviewInfo.isNullOrEmpty()
        }
    }

    fun allMediaRectangle(productUnits: List<ProductUnitItem>): Boolean {
        return productUnits.all {
            // Uses identity comparison, which for an enum constant matches equality.
            it.repMediaData.ratio === MediaRatio.RECTANGLE
        }
    }

    fun isFontWeightAdjusted(context: Context): Boolean {
        // fontWeightAdjustment exists only from Android 12 (API S). Older versions short-circuit
        // to false before it is read.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && context.resources.configuration.fontWeightAdjustment > 0
    }

    companion object
}
