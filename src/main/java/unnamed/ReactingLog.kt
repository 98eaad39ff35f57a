/*
 * Creates ReactingLogBuilder instances that gather the fields of one log. createBuilder fills in
 * the screen code from the screen's toString, the inflow mall from its displayMall, and the
 * detail. Callers may chain more setters, each of which returns the builder, and get() turns the
 * fields into a ReactingLogData.
 */
package unnamed

import com.analytics.reacting.dao.ReactingLogData

/** Builds reacting (tap) logs for an area of a screen. */
object ReactingLog {
    /** A log of the area tabTareaCd of the screen; its detail is dtlInfo, else unittextInfo (the texts of what was tapped). */
    @JvmStatic
    @JvmOverloads
    fun createBuilder(
        fragment: PresenterContext,
        tabTareaCd: String,
        unittextInfo: ReactingLogData.DtlInfo? = null,
        dtlInfo: ReactingLogData.DtlInfo? = null
    ): ReactingLogBuilder =
        ReactingLogBuilder(tabTareaCd).setScreenCd(fragment.toString()).setInfloSiteNo(fragment.displayMall?.siteNo)
            .setDtlInfo(dtlInfo ?: unittextInfo)

    /**
     * Holds the fields of one log; tareaCd is fixed at creation, and for every other field the
     * last setter call wins.
     */
    class ReactingLogBuilder(private val tareaCd: String) {
        private var screenCd: String? = null
        private var infloSiteNo: String? = null
        private var dtlInfo: ReactingLogData.DtlInfo? = null

        /** The mall the log is sent for. */
        var siteNo: String? = null

        /** Whether the log is an impression (shown) rather than a tap; inInner for a unit inside another. */
        var isImpression = false
            private set

        fun setScreenCd(screenCd: String?) = apply { this.screenCd = screenCd }

        fun setInfloSiteNo(siteNo: String?) = apply { this.infloSiteNo = siteNo }

        fun setDtlInfo(dtlInfo: ReactingLogData.DtlInfo?) = apply { this.dtlInfo = dtlInfo }

        fun setSiteNo(siteNo: String?) = apply { this.siteNo = siteNo }

        fun setImpression(inInner: Boolean = false) = apply { isImpression = true }

        // A mall set with setSiteNo wins over the inflow one. Example: with infloSiteNo "10", a
        // null siteNo gives "10" and a siteNo of "20" gives "20".
        fun get(): ReactingLogData = ReactingLogData(screenCd, tareaCd, siteNo ?: infloSiteNo, dtlInfo)
    }
}
