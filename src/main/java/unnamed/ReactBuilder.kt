package unnamed

/** Builds the reacting (tap) logs of a screen's areas. */
class ReactBuilder(private val screen: PresenterContext) {
    /** The builder of the area's log, with the screen and its mall filled in. */
    fun makeDefaultReactBuilder(tareaCd: String): ReactingLog.ReactingLogBuilder = ReactingLog.createBuilder(screen, tareaCd)
}
