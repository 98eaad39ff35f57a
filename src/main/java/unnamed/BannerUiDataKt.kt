/*
 * Turns a list of banner entries into one BannerUiData, building image data, link, text and
 * caller-supplied log data for each entry in list order.
 */
package unnamed

import com.analytics.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

fun getTQuickHorizontalBannerUiData(
    bannerLists: ArrayList<BannerList>?,
    initiallyExpand: Boolean,
    isRound: Boolean,
    reactingLogData: (index: Int, bannerList: BannerList) -> ReactingLogData
): BannerUiData? {
    val bannerItemUiDataList = arrayListOf<BannerItemUiData>()
    // When round, the radius is 16 or 21 depending on the top display mall's flag, and -1
    // otherwise.
    val imgRadius: Float = when {
        isRound -> {
            if (DisplayMallProvider.getTopDisplayMall().isEmartMallOrGrocery) {
                16f
            } else {
                21f
            }
        }
        else -> -1f
    }
    // A null list adds nothing; a null link becomes an empty string, and literal backslash-n pairs
    // in desc become real line breaks.
    bannerLists?.forEachIndexed { index, bannerList ->
        val createUiData = BannerItemUiData(
            imgData = ImageData.createBuilder(bannerList.imgFileNm)
                .setReplaceText(bannerList.banrRplcTextNm)
                .setRatio(MethodInvoker.getAspectRatioByWidth(bannerList.imgWidth, bannerList.imgHeight, 1f))
                .setRadius(imgRadius)
                .useRandomPlaceHolder()
                .build(),
            lnkdUrl = bannerList.lnkdUrl ?: "",
            bannerData = bannerList,
            desc = (bannerList.desc ?: "").replace("\\n", "\n")
        )
        createUiData.setLogData(reactingLogData.invoke(index, bannerList))
        bannerItemUiDataList.add(createUiData)
    }
    // Null or empty input yields null rather than an empty banner.
    if (bannerItemUiDataList.isEmpty()) {
        return null
    }
    return BannerUiData(
        bannerItemUiDataList,
        initiallyExpand,
    )
}
