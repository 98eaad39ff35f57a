package unnamed

import com.analytics.reacting.dao.ReactingLogData

/** Makes the tap logs of a screen's areas. */
class ReactProvider(private val screen: PresenterContext) {
    /**
     * The log of the area; with a detail, of what in it was tapped. A unit log (isUnit) is of one
     * unit of a row and carries the unit's position.
     */
    fun getReactBuilder(tareaCd: String, detail: ReactingLogData.Builder? = null, isUnit: Boolean = false): ReactingLogData =
        ReactingLog.createBuilder(screen, tareaCd)
            .setDtlInfo(if (isUnit) detail?.asUnit() else detail)
            .get()
}
