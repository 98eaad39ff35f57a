/*
 * Builds event product unit display data from ItemUnit entries. getEventItemScrollProductUnitData
 * maps each item through getEventItemListProductUnitData into holder infos. That function builds
 * the base product data, then adds a brand-bolded name and bottom benefit labels. The labels come
 * from buildBenefitLabels, which formats the order amount in 만/억 units through toKoreanWon and
 * shows the purchase count. createLabelComponent wraps each label.
 */
package unnamed

import android.text.SpannableStringBuilder

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.data.entity.PUCustomComponentStyle

fun toKoreanWon(amountStr: String?): String {
    if (amountStr.isNullOrBlank()) {
        return ""
    }
    // A negative index means the string holds only '0' characters. The length checks below count
    // the raw string, including any leading zeros.
    val nullableDigitOrNonZer = amountStr.indexOfFirst { it != '0' }

    return when {
        nullableDigitOrNonZer < 0 -> {
            "" // all zeros
        }
        // Fewer than five digits means under 10,000, which has no 만 unit to show.
        amountStr.length < 5 -> {
            "" // only supports 10K+
        }
        // Anything over twelve digits returns a fixed cap string instead of being formatted.
        amountStr.length > 12 -> {
            "999억 9999만원" // max
        }
        else -> {
            // Drops the last four digits, truncating rather than rounding. For example,
            // "123456789" leaves "12345".
            var amountS = amountStr.removeRange(amountStr.length - 4, amountStr.length).toString()
            var amountE = ""
            // Digits above the lowest four become the 억 part. Continuing the example, "12345"
            // splits into amountE "1" and amountS "2345", which gives 1억 and 2345만.
            if (amountS.length > 4) {
                amountE = amountS.slice(0..<(amountS.length - 4))
                amountS = amountS.slice((amountS.length - 4)..<amountS.length)
            }
            try {
                // toInt strips leading zeros, so "0500" becomes "500". Non-digit input keeps its
                // raw text.
                amountS = amountS.toInt().toString()
            } catch (e: NumberFormatException) {
                // keep the unparsed value
            }
            // A zero 만 part is dropped. For example, "100000000" leaves amountS "0000", which
            // parses to "0", so only the 1억 part remains.
            if (amountS == "0") amountS = ""
            if (amountE.isNotEmpty()) {
                amountE += "억"
            }
            if (amountS.isNotEmpty()) {
                amountS += "만"
            }
            concatString(arrayOf(amountE, amountS), " ") + "원"
        }
    }
}

fun buildBenefitLabels(
    itemUnit: ItemUnit?,
    size: ComponentSize,
    txtColor: String,
    bgColor: String
): BenefitComponents {
    val labels = mutableListOf<CustomComponent>()
    // The amount label is added only when toKoreanWon returns text. Amounts under five digits and
    // all-zero amounts produce no label.
    if (itemUnit?.itemOrdAmt.isValid()) {
        val amtStr = toKoreanWon(itemUnit?.itemOrdAmt)
        if (amtStr.length > 0) {
            labels.add(createLabelComponent("itemOrdAmt", amtStr, txtColor, bgColor, size))
        }
    }
    // The quantity label applies only to the IN_FIELD quantity type. toUIntOrNull yields null for
    // negative or non-numeric text, so those values are skipped, as is zero.
    if (itemUnit?.itemOrdQtyType == "IN_FIELD" && itemUnit?.itemOrdQty.isValid()) {
        val qty = (itemUnit?.itemOrdQty ?: "").toUIntOrNull()
        if (qty != null && qty > 0u) {
            // Quantities above 999999999 are shown as 999999999.
            val q = if (qty > 999999999u) "999999999" else qty.toString()
            labels.add(createLabelComponent("itemOrdQty", "${q.toCommaFormat()}개 구매중", txtColor, bgColor, size))
        }
    }
    val topLabels =  mutableListOf<CustomComponent>()
    val bottomLabels =  mutableListOf<CustomComponent>()
    // Every label goes to the bottom list, and the top list is always returned empty.
    bottomLabels.addAll(labels)
    return BenefitComponents(topLabels, bottomLabels)
}

/**
 * Default for additionalLogic, so callers that pass nothing get no per-holder step.
 */
private fun noOpLogic(holderInfo: HolderInfo, index: Int) {
    // no operation
}

fun createLabelComponent(responseKey: String, txt: String, txtColor: String, bgColor: String, size: ComponentSize): CustomComponent {
    // The style pair holds the background color first and the text color second. responseKey tags
    // the component.
    return CustomComponent(
        401,
        TextComponentData(
            txt,
            PUCustomComponentStyle(
                ComponentStyleType.LABEL_SOLID,
                size,
                Pair(bgColor, txtColor),
                ComponentShape.RECT,
                ComponentCorner.MEDIUM
            )
        ),
        responseKey
    )
}

/**
 * Builds a styled product name from itemUnit, applying brand bold styling if brand exists.
 */
fun buildProductName(itemUnit: ItemUnit): SpannableStringBuilder {
    val sb = StringBuilder()
    val brandNm = itemUnit.brandNm.orEmpty()
    val itemNm = itemUnit.itemNm?.ifEmpty { "" } ?: ""

    if (brandNm.isNotEmpty()) {
        sb.append(brandNm)
    }
    if (itemNm.isNotEmpty()) {
        // The space is added only when a brand precedes the item name.
        if (sb.isNotEmpty()) sb.append(" ")
        sb.append(itemNm)
    }
    val nameNoMall = SpannableStringBuilder(sb.toString())
    if (brandNm.isNotEmpty()) {
        // Bold covers exactly the brand prefix. For example, brand "ABC" and item "Shoes" give
        // "ABC Shoes" with characters 0 to 3 in bold.
        nameNoMall.applyBold(0, brandNm.length)
    }
    return nameNoMall
}

/**
 * Creates an [EventItemProductUnitData] from an [ItemUnit].
 */
fun <T : ItemUnit> getEventItemListProductUnitData(
    itemUnit: T?, bridgeCallback: BridgeCallback,
    titleColrCdVal: String,
    eventUnitType: SwipeDirection
): EventItemProductUnitData? {
    // An empty color falls back to "gray800".
    val titleColr = titleColrCdVal.takeIf { it.isNotEmpty() } ?: "gray800"
    // LIST uses the EventItemListProductUnitData class, and every other direction uses
    // ScrollProductUnitData.
    val priceInfoClass = when (eventUnitType) {
        SwipeDirection.LIST -> EventItemListProductUnitData::class.java
        else -> ScrollProductUnitData::class.java
    }
    // Writes the resolved color onto the caller's itemUnit before getProductUnitData reads it.
    itemUnit?.titleColrCdVal = titleColr
    // A null product data ends the function with null.
    val productUnitData = getProductUnitData(
        priceInfoClass,
        itemUnit,
        bridgeCallback,
        -1,
        null,
        ProductThemeProvider.getDefaultProductThemeSet().basic,
        true
    ) ?: return null
    setVideoImpossible(productUnitData.repMediaData, productUnitData.itemUnit)
    productUnitData.repMediaData.showAdBadge = false

    productUnitData.productNmNoMall = buildProductName(productUnitData.itemUnit)

    // bottom benefit labels
    val benefitSize = if (eventUnitType == SwipeDirection.LIST) ComponentSize.LABEL_XXS else ComponentSize.LABEL_XS
    // LIST units get the smaller label size. The title color doubles as the label text color on a
    // "primary_light" background.
    productUnitData.bottomBenefits = buildBenefitLabels(productUnitData.itemUnit, benefitSize, titleColr, "primary_light")

    // unit price only for rental items with a display price
    if (!productUnitData.itemUnit.isRentalItem || productUnitData.itemUnit.displayPrc.toIntDef(0) <= 0) {
        // The unit price is cleared unless the item is a rental with a display price that toIntDef
        // reads as above zero.
        productUnitData.priceData.unitPrice = ""
    }
    productUnitData.priceInfoBenefits = null
    productUnitData.topBenefits = null
    return productUnitData
}

/**
 * Creates a [ProdUnitMiniImageData] scroll list from a list of [ItemUnit].
 */
@JvmOverloads
fun <T : ItemUnit> getEventItemScrollProductUnitData(
    itemList: ArrayList<T>?,
    bridgeCallback: BridgeCallback,
    titleColrCdVal: String,
    additionalLogic: (HolderInfo, Int) -> Unit = ::noOpLogic,
    isAdvertisePv: Boolean = false
): ProdUnitMiniImageData? {
    // Holds one holder info per item that produced product data.
    val list = mutableListOf<HolderInfo>()

    itemList?.forEach { itemUnit ->
        val itemUnitData = getEventItemListProductUnitData(itemUnit, bridgeCallback, titleColrCdVal, SwipeDirection.SWIPE)
        // Items with null product data are skipped. When isAdvertisePv is true, the factory
        // overload that also takes itemUnit is tried first, falling back to the two-argument form
        // if it yields null.
        itemUnitData?.let {
            (if (isAdvertisePv) {
                HolderInfoFactory.create(EventItemUnitHolder::class.java, it, itemUnit)
            } else null)
                ?: HolderInfoFactory.create(EventItemUnitHolder::class.java, it)
        }?.let {
            // The index passed is the holder's position among kept items, not its index in
            // itemList.
            additionalLogic(it, list.size)
            list.add(it)
        }
    }
    // A null or empty itemList, or one where no item produced data, returns null.
    return if (list.isNotEmpty()) ProdUnitMiniImageData(list) else null
}
