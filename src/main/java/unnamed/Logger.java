/*
 * Wraps android.util.Log behind one global switch, and gives each of the four levels a
 * one-argument form that uses the default tag.
 */
package unnamed;

import android.util.Log;

/**
 * App log; silent while sLogOn is false.
 */
public final class Logger {
    private static final String TAG = "App";

    /**
     * This field is public and mutable and is read on every call, so setting it false silences all
     * levels at once.
     */
    public static boolean sLogOn = true;

    private Logger() {
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (sLogOn) {
            // String.valueOf turns a null message into the text "null", so Log never receives
            // null.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (sLogOn) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String msg) {
        w(TAG, msg);
    }

    public static void w(String tag, String msg) {
        if (sLogOn) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (sLogOn) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
