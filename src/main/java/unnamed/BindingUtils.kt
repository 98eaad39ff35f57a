package unnamed

/** Inflation helpers for views and bindings. */
typealias BindingUtils = BridgeUtils
