/*
 * Gives Robolectric tests a way to block until asynchronous request answers have run. awaitMain
 * polls a condition while draining the paused main looper. awaitRequestsAnswered builds on it: it
 * takes the shared HTTP client from DataStoreRequest by reflection and watches its dispatcher's
 * call counts.
 */
package com.minolio.base.data.datastore;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Waits for a request's callback: runs the main looper, where callbacks are posted, until done.
 */
public final class RequestTestSupport {
    private RequestTestSupport() {
    }

    /**
     * Each pass idles the looper before sleeping 10 ms, so callbacks that network threads posted
     * run on this thread and can flip done.
     */
    public static void awaitMain(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Not done within 15 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Waits until none of the app's calls through {@link DataStoreRequest} is in flight and the main
     * looper has handled what their answers posted (and what those started), so that no answer of
     * a test's app runs after that test has ended.
     */
    public static void awaitRequestsAnswered() throws InterruptedException {
        Dispatcher dispatcher = requestDispatcher();
        // Null means no request was ever sent, so nothing can be pending.
        if (dispatcher == null) {
            return;
        }
        // A call posts its answer before the dispatcher counts it done: read the count first.
        awaitMain(() -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The dispatcher of the client that every DataStoreRequest shares; null before the first send. */
    private static Dispatcher requestDispatcher() {
        try {
            // Reflection reads the static field sClient; if the field is renamed, the wait fails
            // with the AssertionError below.
            Field field = DataStoreRequest.class.getDeclaredField("sClient");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(null);
            return client != null ? client.dispatcher() : null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
