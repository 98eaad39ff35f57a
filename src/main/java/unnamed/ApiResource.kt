/*
 * Pairs an ApiStatus with the reply object; loading() always builds the LOADING step with no data.
 */
package unnamed

/**
 * One step of a request as a flow emits it: its status and, once answered, the reply (on an error,
 * the error reply, or null when the server was not reached).
 */
class ApiResource(val status: ApiStatus, val data: Any?) {
    companion object {
        fun loading() = ApiResource(ApiStatus.LOADING, null)
    }
}
