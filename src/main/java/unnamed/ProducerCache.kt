/*
 * Memoizes producer results per list of type references, keyed by TypeKey wrappers; failures are
 * stored as Result.failure, so later calls return that failure instead of re-running the producer.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

class ProducerCache<T> {
    private val cache = ConcurrentHashMap<List<TypeKey>, Result<TypeProducerResult<T>>>()

    fun computeIfAbsent(types: List<TypeRef>, producer: () -> TypeProducerResult<T>): Result<TypeProducerResult<T>> {
        val key = types.map { TypeKey(it) }
        return cache.getOrPut(key) {
            try {
                Result.success(producer())
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
    }
}
