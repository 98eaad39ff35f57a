package unnamed

/** How much of a grid row an item takes: one column, or the whole row. */
sealed class ItemSpanConfig {
    class Single : ItemSpanConfig()

    class Full : ItemSpanConfig()
}
