package unnamed

/** A function of one argument; ValueFunction restates its invoke. */
typealias Invokable<P, R> = (P) -> R
