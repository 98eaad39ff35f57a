package unnamed

import com.analytics.reacting.dao.ReactingLogData

/** Builds the target of a reacting log for a screen. */
object LogBuilder {
    @JvmStatic
    fun createBuilder(screen: Any, areaCode: String): Builder = Builder(screen.javaClass.simpleName, areaCode)

    class Builder(private val screen: String, private val areaCode: String) {
        fun get(): ReactingLogData = ReactingLogData()

        override fun toString() = "$screen $areaCode"
    }
}
