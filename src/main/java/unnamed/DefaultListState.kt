package unnamed

/**
 * A [ListState] that wraps an [ItemList] and is never active.
 */
internal class DefaultListState(override val list: ItemList) : ListState {
    override val isActive: Boolean get() = false

    /**
     * Uses the inherited toString, not a generated one.
     */
    override fun toString(): String = super.toString()
}
