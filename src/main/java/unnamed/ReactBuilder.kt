package unnamed

/** Builds the reacting (tap) logs of a screen's areas. */
class ReactBuilder(private val screen: PresenterContext) {
    /** The builder of the area's log, with the screen and its mall filled in. */
    fun makeDefaultReactBuilder(tareaCd: String): ReactingLog.ReactingLogBuilder = ReactingLog.createBuilder(screen, tareaCd)

    /** The builder of a banner's log: the area's, about the banner (its title). */
    fun makeBannerListReactBuilder(tareaCd: String, banner: com.minolio.base.data.entity.BannerList): ReactingLog.ReactingLogBuilder =
        makeDefaultReactBuilder(tareaCd).setDtlInfo(com.analytics.reacting.dao.ReactingLogData.DtlInfo("banr", banner.title))

    /** The builder of the area's log about a content (its kind and id). */
    fun makeDefaultReactBuilder(tareaCd: String, dtlInfo: com.analytics.reacting.dao.ReactingLogData.DtlInfo?, commType: CommonType?, commId: String?): LogBuilder.Builder =
        ReactingBuilder(screen).makeDefaultReactBuilder(tareaCd, dtlInfo, commType, commId)
}
