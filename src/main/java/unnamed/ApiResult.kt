/*
 * Declares the sealed result of a request flow, so a when over its three cases needs no else
 * branch.
 */
package unnamed

/** What a request's flow emits: the loading state, then its data or its failure. */
sealed class ApiResult<out T> {
    class Success<T>(val data: T) : ApiResult<T>()

    /** The request failed; data is the failed reply's data, if any. */
    class Error<T>(val data: T?) : ApiResult<T>()

    /**
     * Typed ApiResult<Nothing>, which the out variance lets stand for an ApiResult of any type.
     */
    class Loading(val isLoading: Boolean) : ApiResult<Nothing>()
}

/** A task a repository runs that can be stopped (its pending request dropped). */
interface RemovableTask {
    fun removeTask()
}
