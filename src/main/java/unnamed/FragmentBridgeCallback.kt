package unnamed

/** The screen a worker serves (its mall), under the name the workers use. */
typealias FragmentBridgeCallback = PresenterContext
