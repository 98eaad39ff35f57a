/*
 * Lists the three states an ApiResource can report for a request.
 */
package unnamed

/** Where a request stands: answered, failed or still loading. */
enum class ApiStatus {
    SUCCESS,
    ERROR,
    LOADING,
}
