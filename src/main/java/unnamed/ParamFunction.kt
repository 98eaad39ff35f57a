package unnamed

/** A callback that takes one value. */
typealias ParamFunction<P, R> = (P) -> R
