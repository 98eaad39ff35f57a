/*
 * A paged load's outcome: Success carries data, Failure an error and Loading a flag. Because the
 * type is covariant, the two data-less cases fit any LoadResult<T>.
 */
package unnamed

/** What a paged load gives its view model: the data, the failure, or that it is loading. */
sealed class LoadResult<out T> {
    class Success<T>(val data: T) : LoadResult<T>()

    class Failure(val error: FrontResultError) : LoadResult<Nothing>()

    class Loading(val isLoading: Boolean) : LoadResult<Nothing>()
}
