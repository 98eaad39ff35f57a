/*
 * Builds reacting-log payloads for banner tracking and picks the area code string that each banner
 * slot reports under. An instance holds a BridgeCallback, which supplies the builder context and
 * the mall's site number. getBannerDtlInfo makes a detail record that callers can pass into
 * getReactBuilder, which returns the finished ReactingLogData. Most area-code getters return
 * M_00110_000000008 when displayMall.isEmartMallOrGrocery is true and a slot-specific 00073 code
 * otherwise. getTabTareaCd instead hands a three-way choice to DisplayMallInvoker.
 */
package unnamed

import com.analytics.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import com.infrastructure.data.DisplayMall

/**
 * 배너별 트랙킹 정보 공통 모듈
 */
class BannerTrackingHelper(private val bridgeCallback: BridgeCallback) {

    /** Logs a tap on a row of the area (its code) that names the content (kind and id). */
    fun sendClick(areaCode: String, commType: CommonType?, commId: String?) {
        // Sent under the fixed event code "t00001" and built with LogBuilder rather than
        // ReactingLog; a null commType or commId is passed through to the builder as it is.
        ReactingLogger2.sendReacting("t00001", LogBuilder.createBuilder(bridgeCallback, areaCode, commType, commId).get())
    }

    /**
     * Chooses the builder overload by whether dtlInfo is given, then stamps the site number on
     * either result. Impression is set only when inInner is non-null, so a null leaves the
     * builder's own impression setting untouched.
     */
    fun getReactBuilder(tareaCd: String, dtlInfo: ReactingLogData.DtlInfo? = null, inInner: Boolean? = null): ReactingLogData {
        val reactingLogData = dtlInfo?.let {
            ReactingLog.createBuilder(bridgeCallback, tareaCd, dtlInfo = it)
        } ?: ReactingLog.createBuilder(bridgeCallback, tareaCd);

        // Set after both builder paths so that every payload carries the current mall's site
        // number.
        reactingLogData.siteNo = bridgeCallback.displayMall.siteNo

        inInner?.let {
            reactingLogData.setImpression(inInner = it)
        }

        return reactingLogData.get()
    }

    /**
     * 상품 배너 트래킹 dtlInfo 반환
     * @param banner 배너 정보 객체
     * @param unitIndex 유닛 인덱스
     */
    fun getBannerDtlInfo(banner: BannerList, unitIndex: Int? = null): ReactingLogData.DtlInfo {
        // The detail type is fixed as "banr". The id falls back to advertBidId when banner.id is
        // null or empty; for example, id "" with advertBidId "B1" gives "B1".
        val dtlInfo = ReactingLogData.DtlInfo("banr", banner.id.takeIf { !it.isNullOrEmpty() } ?: banner.advertBidId, banner.mdlInfo)
        dtlInfo.setAdvertise(banner)
        // unitIndex is written only when one is passed, so a null keeps the DtlInfo default.
        unitIndex?.let {dtlInfo.unitIndex = it }
        return dtlInfo
    }

    /**
     * Area codes are reported verbatim as strings, and several getters below share
     * M_00110_000000008.
     */
    class TareaCodeConstants {
        companion object {
            const val M_00110_000000210: String = "00110_000000210"

            const val M_00110_000000008: String = "00110_000000008"
            const val M_00286_000000210: String = "00286_000000210"

            const val M_00110_000000006: String = "00110_000000006"
            const val M_00285_000001172: String = "00285_000001172"

            const val M_00285_000001173: String = "00285_000001173"

            const val M_00073_000001079: String = "00073_000001079"
            const val M_00073_000001078: String = "00073_000001078"
            const val M_00073_000000283: String = "00073_000000283"
            const val M_00073_000000945: String = "00073_000000945"
            const val M_00073_000000947: String = "00073_000000947"
            const val M_00073_000000946: String = "00073_000000946"
            const val M_00073_000000585: String = "00073_000000585" // 그로서리
            const val M_00073_000000584: String = "00073_000000584"
            const val M_00073_000000587: String = "00073_000000587"
            const val M_00073_000000586: String = "00073_000000586"

            const val M_00073_000000445: String = "00073_000000445"

            const val M_00073_000000944: String =  "00073_000000944" // 광고성 배너 확장형

            const val M_00073_000000942: String = "00073_000000942" // 광고성 배너
        }
    }

    fun getFooterTareaCd(displayMall: DisplayMall): String {
        // For the footer, a mall with isEmartMallOrGrocery set gets "00110_000000008" and any
        // other mall gets "00073_000000445".
        return if (displayMall.isEmartMallOrGrocery) TareaCodeConstants.M_00110_000000008 else TareaCodeConstants.M_00073_000000445
    }

    // 서비스 타입별 탭 배너 하단영역 디스플레이 로그 영역코드
    fun getServiceBannerTareaCd(displayMall: DisplayMall): String {
        return if (displayMall.isEmartMallOrGrocery) TareaCodeConstants.M_00110_000000008 else TareaCodeConstants.M_00073_000000945
    }

    /**
     * 광고형 배너의 분리된 클릭 로그 영역코드 반환
     * @param displayMall 사업구분
     */
    fun getAdBannerTareaCd(displayMall: DisplayMall): String {
        return if (displayMall.isEmartMallOrGrocery) TareaCodeConstants.M_00110_000000008 else TareaCodeConstants.M_00073_000000942
    }

    // 서비스 타입별 탭 배너 상단영역 디스플레이 로그 영역코드
    fun getAllServiceBannerTareaCd(displayMall: DisplayMall): String {
        return if (displayMall.isEmartMallOrGrocery) TareaCodeConstants.M_00110_000000008 else TareaCodeConstants.M_00073_000000947
    }

    /**
     * These helpers need no instance, so callers that have no BridgeCallback can still get these
     * codes.
     */
    companion object {
        // 썸네일형 광고성배너 영역코드 반환
        fun getAdBannerExpandTareaCd(displayMall: DisplayMall): String {
            return if (displayMall.isEmartMallOrGrocery) TareaCodeConstants.M_00110_000000008 else TareaCodeConstants.M_00073_000000944
        }

        fun getTabTareaCd(displayMall: DisplayMall): String {
            // Passes three property references, and DisplayMallInvoker selects among them by
            // displayMall. The result is cast to String, so a return of any other type throws
            // ClassCastException.
            return DisplayMallInvoker.invokeMethod(displayMall, TareaCodeConstants.Companion::M_00110_000000210, TareaCodeConstants.Companion::M_00286_000000210, TareaCodeConstants.Companion::M_00073_000001079) as String
        }

        // 카테고리-일반탭/서브탭 프로모션섹션 영역 코드
        fun getEmSubTabTareaCd(): String {
            // Returns the same code for every mall.
            return TareaCodeConstants.M_00285_000001173
        }
    }

    // 일반 카테고리탭 디스플레이 로그 영역코드
    fun getCategoryTareaCd(displayMall: DisplayMall): String {
        return if (displayMall.isEmartMallOrGrocery) TareaCodeConstants.M_00110_000000008 else TareaCodeConstants.M_00073_000000584
    }

    // 그로서리 카테고리탭 디스플레이 로그 영역코드
    fun getCategorySubTareaCd(displayMall: DisplayMall): String {
        return if (displayMall.isEmartMallOrGrocery) TareaCodeConstants.M_00110_000000008 else TareaCodeConstants.M_00073_000000585
    }

    // 일반 카테고리탭 배너 영역코드
    fun getCategoryBannerTareaCd(displayMall: DisplayMall): String {
        return if (displayMall.isEmartMallOrGrocery) TareaCodeConstants.M_00110_000000008 else TareaCodeConstants.M_00073_000000283
    }

    // 추천탭 광고성 배너 영역코드
    fun getRecommBannerTareaCd(displayMall: DisplayMall): String {
        return if (displayMall.isEmartMallOrGrocery) TareaCodeConstants.M_00110_000000008 else TareaCodeConstants.M_00073_000000946
    }
    //  단일 테마형 광고성 배너 영역코드
    fun getThemeRecommTareaCd(displayMall: DisplayMall): String {
        return if (displayMall.isEmartMallOrGrocery) TareaCodeConstants.M_00110_000000008 else TareaCodeConstants.M_00073_000000586
    }

    // 텍스트형 멀티 배너 영역코드
    fun getTextBannerTareaCd(displayMall: DisplayMall): String {
        return if (displayMall.isEmartMallOrGrocery) TareaCodeConstants.M_00110_000000008 else TareaCodeConstants.M_00073_000001078
    }

    // 카테고리-일반탭 영역 코드
    fun getEmCategoryTareaCd(isGrocery: Boolean): String {
        // Takes a Boolean instead of a DisplayMall. true gives "00285_000001172" and false gives
        // "00110_000000006".
        return if (isGrocery) TareaCodeConstants.M_00285_000001172 else TareaCodeConstants.M_00110_000000006
    }

    /**
     * 그리드 배너 영역코드 반환
     */
    fun getEmGridBannerTareaCd(): String {
        // Returns the shared code whatever the mall.
        return TareaCodeConstants.M_00110_000000008
    }

    /**
     * 당일배송 위젯 영역코드 반환
     */
    fun getEmDeliveryWidgetTareaCd(): String {
        // Returns the same shared code as the grid banner getter.
        return TareaCodeConstants.M_00110_000000008
    }
}
