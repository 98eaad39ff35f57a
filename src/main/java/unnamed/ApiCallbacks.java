/*
 * Defines the callback base class for DataStoreRequest sends. Every method has an empty or false
 * default, so a subclass overrides only the outcomes it needs; the outer class only groups it and
 * cannot be instantiated.
 */
package unnamed;

import com.minolio.base.data.datastore.DataStoreRequest;

/**
 * Callbacks of a request sent with DataStoreRequest.send; they run on the main thread.
 */
public final class ApiCallbacks {
    private ApiCallbacks() {
    }

    /**
     * R is the request that was sent, D the parsed reply.
     */
    public abstract static class ResultCallback<R extends DataStoreRequest, D> {
        /** fromCache is true when the reply came from an earlier identical request. */
        public void onResultSuccess(boolean fromCache, R request, D data) {
        }

        /**
         * The reply failed: its result header said so (data holds it), the server answered an
         * HTTP error (data is the parsed error body, if any) or could not be reached (data is
         * null). Return true when handled; false lets the request log the failure.
         */
        public boolean onResultError(R request, D data) {
            // Unless overridden, every failure counts as unhandled.
            return false;
        }

        public void onRetryCancel() {
        }
    }
}
