package unnamed

/**
 * How much of a grid row an item takes: one column, the whole row, half of it, or the whole row
 * with side insets. universal: the item is laid out for a wide (two-column) list.
 */
sealed class ItemSpanConfig {
    class Single : ItemSpanConfig()

    class Full @JvmOverloads constructor(val universal: Boolean = false) : ItemSpanConfig()

    /** One column of a grid (two on a wide screen in universal mode). */
    class Span @JvmOverloads constructor(val isUniversalMode: Boolean = false) : ItemSpanConfig()

    class Half(val universal: Boolean) : ItemSpanConfig()

    class Inset(val universal: Boolean, val bottomSpace: Boolean) : ItemSpanConfig()
}
