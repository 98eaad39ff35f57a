package unnamed

import com.analytics.reacting.dao.ReactingLogData

/** Builds the target of a reacting log for a screen. */
object LogBuilder {
    @JvmStatic
    @JvmOverloads
    fun createBuilder(
        screen: Any,
        areaCode: String?,
        unit: ReactingLogData.UnitData? = null,
        tareaDtlInfo: ReactingLogData.TareaDtlInfo? = null,
    ): Builder = Builder(screen.javaClass.simpleName, areaCode, unit, tareaDtlInfo)

    class Builder(
        private val screen: String,
        private val areaCode: String?,
        private val unit: ReactingLogData.UnitData? = null,
        private val tareaDtlInfo: ReactingLogData.TareaDtlInfo? = null,
    ) {
        /** Marks the log as an impression of what is seen (isImpression) or of what was tapped. */
        fun setImpression(isImpression: Boolean, isViewable: Boolean): Builder = this

        fun get(): ReactingLogData = (if (unit == null) ReactingLogData() else ReactingLogData(screen, areaCode, null, unit))
            .also { it.tarea_dtl_info = tareaDtlInfo }

        override fun toString() = "$screen $areaCode"
    }
}
