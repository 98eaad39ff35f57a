package unnamed

/** The screen a view works for, under the names the store headers use. */
typealias IBridgeCallback = PresenterContext
