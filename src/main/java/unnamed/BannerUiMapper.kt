/*
 * Turns a nullable BannerList into BannerUiData for a horizontal image banner, and returns null
 * when there is no banner. When the top display mall reports isEmartMallOrGrocery, it builds a
 * ranked variant with ratio, corner rounding and rank data. Otherwise it builds a link variant
 * with a link URL, an image request and an open flag.
 */
package unnamed

import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.unit.banner.TBannerDiData

private fun buildRankedBannerData(banner: BannerList, cornerRound: Boolean, uiMargin: Boolean): BannerUiData {
    val uiData = BannerUiData(
        banner.maiTitleNm1.orEmpty(),
        banner.maiTitleNm2.orEmpty(),
        banner.subtitlNm1.orEmpty(),
        banner.subtitlNm2.orEmpty(),
        banner.isAdvertise,
        uiMargin,
        banner.iconTgtLst.orEmpty(),
        banner
    ).apply {
        // When getRatioOrNull returns null, ratio keeps the value it already had from the
        // BannerUiData constructor.
        ratio = getRatioOrNull(banner)?.toFloat() ?: ratio
        this.cornerRound = cornerRound
        // Ranking is set only for a non-blank rank greater than zero. For example, "3" becomes
        // ranking data, while "0" or a blank rank leaves rankingData unset.
        if (banner.rank.isNullOrBlank().not() && (banner.rank?.toInt() ?: 0) > 0) {
            rankingData = RankingData(
                toTwoDigitString(banner.rank),
                getRankingFlucData(banner.flucOrdr, banner.flucType)
            )
        }
    }
    return uiData
}

private fun buildBannerData(banner: BannerList, uiMargin: Boolean): BannerUiData {
    return BannerUiData(
        banner.maiTitleNm1.orEmpty(),
        banner.maiTitleNm2.orEmpty(),
        banner.subtitlNm1.orEmpty(),
        banner.subtitlNm2.orEmpty(),
        banner.isAdvertise,
        uiMargin,
        banner.iconTgtLst.orEmpty(),
        banner
    ).apply {
        linkUrl = banner.lnkdUrl.orEmpty()
        // The image ratio falls back to 1.0f here, unlike the ranked path, which keeps the
        // existing ratio.
        imageData = ImageRequestBuilder.createBuilder(banner.imgFileNm)
            .setRatio(getRatioOrNull(banner)?.toFloat() ?: 1.0f)
            .setReplaceText(getBannerReplaceText(banner))
            .useRandomPlaceHolder()
            .build()
        setOpen(banner.newYn.isTrueY(true))
    }
}

fun getTImageHorizontalBannerUiData(banner: BannerList?, data: TBannerDiData.ImageHorizontal): BannerUiData? {
    return if (banner != null) {
        // The two paths read different margin flags: hasImgMargin for the ranked path and
        // hasUiMargin for the other one.
        if (DisplayMallProvider.getTopDisplayMall().isEmartMallOrGrocery) {
            buildRankedBannerData(
                banner,
                cornerRound = data.hasImgRounded?.isTrueY() ?: false,
                uiMargin = data.hasImgMargin?.isTrueY() ?: false
            )
        } else {
            buildBannerData(banner, data.hasUiMargin.isTrue())
        }
    } else {
        null
    }
}
