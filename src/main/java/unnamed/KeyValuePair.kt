package unnamed

data class KeyValuePair<K, V>(val key: K, val value: V)
