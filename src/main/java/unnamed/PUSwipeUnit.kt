package unnamed

/** A product swipe unit. */
object PUSwipeUnit {
    /** What a swipe unit takes from its screen. */
    class Property(bridgeCallback: PresenterContext, videoListener: VideoListener) :
        SwipeConfig.Settings(bridgeCallback, videoListener)
}
