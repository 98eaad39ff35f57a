package unnamed

import androidx.compose.ui.text.AnnotatedString

/**
 * 화면표시용 타이틀 데이터 클래스
 */
data class DeliveryGuideTitleQuickSrchUiData(
    val salestrNm: String,
    val shppTitle: String,
    val shppTimeDesc: AnnotatedString,
    val outShippingMinOrder: String,
    val moreUrl: String
)
