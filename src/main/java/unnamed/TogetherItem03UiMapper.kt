/*
 * Maps template data into UI models for a together-item-03 unit, where each unit is one banner
 * with up to two products. getTTogetherItem03SwipeUiData walks each content entry and builds it
 * with getTTogetherItem03UiData. It attaches the banner log by position and returns null if no
 * entry survives. The first entry's item count decides for every entry: zero items leaves all
 * entries without products, and one item caps all entries at one. Product building calls
 * itemProcessAd and itemReactingLogData for each item it adds.
 */
package unnamed

import android.graphics.Color
import com.analytics.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.template.data.entity.unit.item.together._03.TTogetherItem03DiData
import com.minolio.feature.template.data.entity.unit.item.together._03.TTogetherItem03InnerDiData
import kotlin.math.min

fun getTTogetherItem03SwipeUiData(
    diData: TTogetherItem03DiData,
    bridgeCallback: BridgeCallback,
    bannerReactingLogData: (position: Int, data: BannerList) -> ReactingLogData,
    itemProcessAd: (ItemUnit) -> Unit,
    itemReactingLogData: (position: Int, data: ItemUnit) -> ReactingLogData
): TogetherItem03SwipeUiData? {
    val unitList = mutableListOf<TogetherItem03UiData>()

    // Example: if the first entry has 0 items, every entry is built with no products. A null
    // contentList or a null first itemList makes both flags false, because null == 0 and null == 1
    // are false.
    val isEmptyFirstChildItems =
        diData.contentList?.firstOrNull()?.itemList?.size == 0
    val isFirstChildOneSizedItem =
        diData.contentList?.firstOrNull()?.itemList?.size == 1

    diData.contentList?.forEachIndexed { position, innerData ->
        getTTogetherItem03UiData(
            innerData,
            bridgeCallback,
            diData.hasDeptTextUi,
            diData.hasEngBrandNm,
            diData.textColorCdVal,
            isEmptyFirstChildItems,
            isFirstChildOneSizedItem,
            true,
            itemProcessAd,
            itemReactingLogData
        )?.also {
            // position is the index in contentList, not in unitList, so skipped entries leave gaps
            // in the logged positions.
            it.logData = bannerReactingLogData(position, it.origin)
            unitList.add(it)
        }
    }

    if (unitList.isNotEmpty()) {
        return TogetherItem03SwipeUiData(unitList)
    }

    return null
}

fun getTTogetherItem03UiData(
    data: TTogetherItem03InnerDiData,
    bridgeCallback: BridgeCallback,
    hasDeptTextUi: String?,
    hasEngBrandNm: String?,
    textColorCdVal: String?,
    isFirstProdEmpty: Boolean,
    isFirstProdOne: Boolean,
    isSwipe: Boolean,
    itemProcessAd: (ItemUnit) -> Unit,
    itemReactingLogData: (position: Int, data: ItemUnit) -> ReactingLogData
): TogetherItem03UiData? {
    val banr = data.banr
    // An entry with no banner, or whose maiTitleNm1 fails isValid, is dropped, so the swipe path
    // leaves it out of unitList.
    if (banr == null || !banr.maiTitleNm1.isValid()) {
        return null
    }

    val itemList = mutableListOf<TogetherItem03ItemUiData>()
    if (isFirstProdEmpty.not()) {
        data.itemList?.also {
            if (it.size > 0) {
                // Example: with 5 items and isFirstProdOne false, size is min(5, 2) = 2. With
                // isFirstProdOne true, only index 0 is used.
                val size =
                    if (isFirstProdOne) 1
                    else min(it.size, 2)
                for (position: Int in 0..<size) {
                    // A null element is skipped without shifting later indices, so logged
                    // positions stay equal to the index in data.itemList.
                    val itemInfo = it.getOrNull(position)
                    if (itemInfo == null) {
                        continue
                    }

                    itemProcessAd(itemInfo)

                    itemList.add(
                        TogetherItem03ItemUiData(
                            ImageRequestBuilder
                                .createBuilder(itemInfo.itemImgUrl)
                                .setReplaceText(itemInfo.itemNm)
                                .setRatio(1f)
                                .build(),
                            if (hasEngBrandNm.isTrueY()) itemInfo.brandEngNm else itemInfo.brandNm,
                            itemInfo.itemNm,
                            itemInfo.getPriceData().dispPrice?.toString() ?: "",
                            getBenefitFromShppcstInfo(itemInfo.shppcstInfo, UnitSetProvider.getUnitSet(bridgeCallback)),
                            hasDeptTextUi.isTrueY(),
                            itemInfo.getDiscountRate() ?: "",
                            itemInfo.getProductUnitData(bridgeCallback)
                        ).also {
                            it.logData = itemReactingLogData(position, itemInfo)
                        }
                    )
                }
            }
        }
    }

    // The banner brand and each product's brand both use the English name when hasEngBrandNm
    // passes isTrueY. Color.WHITE is passed to toColorIntSafe as the text color fallback.
    return TogetherItem03UiData(
        bannerImg = ImageRequestBuilder
            .createBuilder(banr.imgFileNm)
            .setReplaceText(banr.banrRplcTextNm)
            .setRatio(3 / 4f)
            .build(),
        brand = if (hasEngBrandNm.isTrueY()) banr.brandEngNm ?: "" else banr.brandNm ?: "",
        lnkdUrl = banr.lnkdUrl ?: "",
        maiTitle1 = banr.maiTitleNm1 ?: "",
        maiTitle2 = banr.maiTitleNm2 ?: "",
        textColor = textColorCdVal.toColorIntSafe(Color.WHITE),
        itemList = itemList,
        origin = banr
    ).apply {
        // isSwipe is set after construction, and the swipe path always passes true.
        this.isSwipe = isSwipe
    }
}
