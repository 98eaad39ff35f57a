/*
 * Immutable pairing of an integer index with a covariant value.
 */
package unnamed

data class IndexedValue<out T>(val index: Int, val value: T)
