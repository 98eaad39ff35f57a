package unnamed

internal class JsonObjectDecoder(
    json: JsonConfig,
    override val value: JsonObjectNode,
) : JsonTreeDecoder(json, value) {
    private val keys = value.keys.toList()
    /**
     * Each key takes two positions, key then value, so 3 keys give indices 0 to 5.
     */
    private val elementCount: Int = keys.size * 2
    private var currentIndex = -1

    // Even positions decode the key itself, odd positions the value stored under it.
    override fun currentElement(tag: String) = if (currentIndex % 2 == 0) JsonPrimitive(tag) else value.getValue(tag)
    override fun elementName(descriptor: Descriptor, index: Int): String = keys[index / 2]

    // Nothing to finish once all key/value pairs are read.
    override fun endStructure(descriptor: Descriptor) = Unit

    override fun decodeElementIndex(descriptor: Descriptor): Int {
        // The loop body always returns, so each call advances one index and then yields -1.
        while (currentIndex < elementCount - 1) {
            currentIndex++
            return currentIndex
        }
        return -1
    }
}
