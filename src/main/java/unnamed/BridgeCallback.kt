package unnamed

/** The screen that views and helpers talk to: the same thing as [PresenterContext]. */
typealias BridgeCallback = PresenterContext
