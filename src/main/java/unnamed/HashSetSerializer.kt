/*
 * Serializes sets by collecting decoded elements into a HashSet, which is returned as the result.
 */
package unnamed

internal class HashSetSerializer<E>(eSerializer: KSerializer<E>) : CollectionSerializer<E, Set<E>, HashSet<E>>(eSerializer) {
	override val descriptor: SerialDescriptor = HashSetClassDesc(eSerializer.descriptor)

	override fun builder(): HashSet<E> {
		return HashSet<E>()
	}

	override fun HashSet<E>.toResult(): Set<E> = this

	override fun HashSet<E>.builderSize() = size
	override fun HashSet<E>.checkCapacity(size: Int) {}

	/**
	 * The index is ignored, so duplicate elements collapse and the set can be smaller than the
	 * encoded count.
	 */
	override fun HashSet<E>.insert(index: Int, element: E) {
		add(element)
	}

	override fun Set<E>.toBuilder() = this as? HashSet<E> ?: HashSet(this)
}
