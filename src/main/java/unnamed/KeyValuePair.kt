package unnamed

/**
 * Two values kept together, such as a key and its value.
 */
data class KeyValuePair<K, V>(val first: K, val second: V)
