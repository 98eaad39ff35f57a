package unnamed

import com.analytics.reacting.dao.ReactingLogData

/** Builds the target of a reacting log for a screen. */
object LogBuilder {
    @JvmStatic
    @JvmOverloads
    fun createBuilder(screen: Any, areaCode: String, unit: ReactingLogData.UnitData? = null): Builder =
        Builder(screen.javaClass.simpleName, areaCode, unit)

    class Builder(private val screen: String, private val areaCode: String, private val unit: ReactingLogData.UnitData? = null) {
        fun get(): ReactingLogData = if (unit == null) ReactingLogData() else ReactingLogData(screen, areaCode, null, unit)

        override fun toString() = "$screen $areaCode"
    }
}
