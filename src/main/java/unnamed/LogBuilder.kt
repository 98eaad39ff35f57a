/*
 * Builds ReactingLogData for the reacting log from a screen object, an area code and optional
 * details. The factories name the screen and can set the content type and id, and ReactLog adds a
 * product row's unit detail. Builder collects the site number and detail through chained setters
 * and makes the data in get(). Because Builder is itself a Result, a caller can hand it on and
 * make the data later.
 */
package unnamed

import com.analytics.reacting.dao.LogExtra
import com.minolio.base.data.entity.ItemUnit
import com.analytics.reacting.dao.ReactingLogData

/** Builds the target of a reacting log for a screen. */
class LogBuilder {
    companion object {
        /**
         * The screen is named by the simple name of the passed object's runtime class, so any
         * object can stand as the screen.
         */
        @JvmStatic
        @JvmOverloads
        fun createBuilder(
            screen: Any,
            areaCode: String?,
            unit: ReactingLogData.UnitData? = null,
            tareaDtlInfo: ReactingLogData.TareaDtlInfo? = null,
        ): Builder = Builder(screen.javaClass.simpleName, areaCode, unit, tareaDtlInfo)

        /** A log of the area about a content (its kind and id), with the detail of what was tapped. */
        @JvmStatic
        @JvmOverloads
        fun createBuilder(screen: Any, areaCode: String?, commType: CommonType?, commId: String?, dtlInfo: ReactingLogData.DtlInfo? = null): Builder =
            Builder(screen.javaClass.simpleName, areaCode, dtlInfo).also {
                // Builder's constructor has no place for these two values, so they are set here
                // and copied into comm_type and comm_id by get().
                it.commType = commType
                it.commId = commId
            }
    }

    /** The logs of product rows. */
    object ReactLog {
        /** The log of the area's product at index, about the content (commType, commId). */
        @JvmStatic
        fun getReactBuilder(screen: Any, areaCode: String?, unit: ItemUnit, commType: CommonType?, commId: String?, index: Int): Builder =
            createBuilder(screen, areaCode, commType, commId, ReactingLogData.Builder("item", unit.itemId).setUnitIndex(index).asUnit())
    }

    /** A log target that is ready to be made. */
    abstract class Result {
        abstract fun get(): ReactingLogData
    }

    /**
     * Holds the log target's values until get() turns them into data; the unit detail can still be
     * replaced by setDtlInfo.
     */
    class Builder(
        private val screen: String,
        private val areaCode: String?,
        private var unit: ReactingLogData.DtlInfo? = null,
        private val tareaDtlInfo: ReactingLogData.TareaDtlInfo? = null,
    ) : Result() {
        internal var commType: CommonType? = null
        internal var commId: String? = null
        private var extra: LogExtra? = null
        private var siteNo: String? = null

        /** The mall the log is sent from. */
        fun setSiteNo(siteNo: String?): Builder = apply { this.siteNo = siteNo }

        fun setDtlInfo(dtlInfo: ReactingLogData.DtlInfo?): Builder = apply { unit = dtlInfo }

        /** Marks the log as an impression; the extra names what was seen. */
        fun setImpression(isImpression: Boolean, extra: LogExtra? = null): Builder = apply {
            // Turning impression off drops any given extra, so a false flag always leaves extra
            // null.
            this.extra = if (isImpression) extra else null
        }

        /** Marks the log as an impression of what is seen (isImpression) or of what was tapped. */
        fun setImpression(isImpression: Boolean, isViewable: Boolean): Builder = setImpression(isImpression, null as LogExtra?)

        /**
         * Each call makes new data from the current values, so a setter called afterwards changes
         * only later results.
         */
        override fun get(): ReactingLogData = ReactingLogData(screen, areaCode, siteNo, unit).also {
            it.tarea_dtl_info = tareaDtlInfo
            it.comm_type = commType
            it.comm_id = commId
        }

        /**
         * The extra appears only here, not in get(); for example, screen Main, area a1 and no
         * extra give "Main a1".
         */
        override fun toString() = "$screen $areaCode${extra?.let { " $it" } ?: ""}"
    }
}
