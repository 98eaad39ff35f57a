package unnamed

/** The pair and the triple that the live-data helpers combine values into. */
typealias NameTypePair<A, B> = Pair<A, B>
typealias a5k<A, B, C> = Triple<A, B, C>
