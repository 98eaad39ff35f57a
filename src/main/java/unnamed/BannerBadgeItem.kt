package unnamed

import android.graphics.Color

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleBannerList

/** 배너 뱃지 이미지 내 텍스트 속성 객체 */
class BannerBadgeItem(
    val origin : ClientModuleBannerList
) {
    /** 뱃지 이미지 내부 텍스트 컬러 속성 */
    val labelNormalSet : LabelColorSet = LabelColorSet(
        backgroundColor = Color.WHITE,
        normalStrokeColor = ResourceColorUtils.getColor(Colors.primary))

    /** 뱃지 이미지 내부 텍스트 */
    var badgeTxt: String = ""
}
