/*
 * Runs doInBackground on a shared cached thread pool, then posts its result to the main looper,
 * where onPostExecute receives it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Work done off the main thread; its result comes back to onPostExecute on the main thread. */
public abstract class BackgroundTask<T> {
    /**
     * Shared by all tasks; a cached pool starts threads as needed and reuses idle ones.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public abstract T doInBackground();

    public void onPostExecute(T result) {
    }

    public void send() {
        EXECUTOR.execute(() -> {
            T result = doInBackground();
            // If doInBackground throws, nothing is posted and onPostExecute never runs.
            new Handler(Looper.getMainLooper()).post(() -> onPostExecute(result));
        });
    }
}
