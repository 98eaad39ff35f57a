/*
 * Exposes the receiver's cached serial names as an internal extension function.
 */
package unnamed

internal fun sig.jsonCachedSerialNames(): Set<String> = cachedSerialNames()
