/*
 * Holds callback interfaces for network requests; it is never instantiated.
 */
package unnamed;

import retrofit2.Response;

public final class RequestCallbacks {
    private RequestCallbacks() {
    }

    /** Told of an HTTP error (its status and response) or an unreachable server (-1, null). */
    public interface NetErrorListener {
        void onNetError(int statusCode, Response response);
    }
}
