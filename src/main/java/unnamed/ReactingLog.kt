package unnamed

import com.analytics.reacting.dao.ReactingLogData

/** Builds reacting (tap) logs for an area of a screen. */
object ReactingLog {
    @JvmStatic
    fun createBuilder(screen: PresenterContext, tareaCd: String): ReactingLogBuilder =
        ReactingLogBuilder(tareaCd).setScreenCd(screen.toString()).setInfloSiteNo(screen.displayMall?.siteNo)

    class ReactingLogBuilder(private val tareaCd: String) {
        private var screenCd: String? = null
        private var infloSiteNo: String? = null
        private var dtlInfo: ReactingLogData.DtlInfo? = null

        fun setScreenCd(screenCd: String?) = apply { this.screenCd = screenCd }

        fun setInfloSiteNo(siteNo: String?) = apply { this.infloSiteNo = siteNo }

        fun setDtlInfo(dtlInfo: ReactingLogData.DtlInfo?) = apply { this.dtlInfo = dtlInfo }

        fun get(): ReactingLogData = ReactingLogData(screenCd, tareaCd, infloSiteNo, dtlInfo)
    }
}
