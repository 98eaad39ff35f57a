/*
 * Keeps one static start time: start sets it, and stop logs the elapsed milliseconds and clears
 * it.
 */
package com.minolio.base.infrastructure.performance;

import android.content.Context;
import android.os.SystemClock;

import unnamed.Logger;

/** Measures how long the main screen's session runs. */
public final class PerformanceMonitor {
    private static long startedAt = -1;

    private PerformanceMonitor() {
    }

    public static void start(Context context) {
        startedAt = SystemClock.elapsedRealtime();
    }

    public static void stop(Context context) {
        // -1 means not started, so a stop without a start, or a second stop, logs nothing; for
        // example, a start at 10000 and a stop at 12500 log 2500 ms.
        if (startedAt >= 0) {
            Logger.d("Performance", "session " + (SystemClock.elapsedRealtime() - startedAt) + " ms");
            startedAt = -1;
        }
    }
}
