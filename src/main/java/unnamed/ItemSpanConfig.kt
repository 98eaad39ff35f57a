package unnamed

/** How much of a grid row an item takes: one column, or the whole row. */
sealed class ItemSpanConfig {
    class Single : ItemSpanConfig()

    class Full : ItemSpanConfig()

    /** One column of a grid (two on a wide screen in universal mode). */
    class Span(val isUniversalMode: Boolean = false) : ItemSpanConfig()
}
