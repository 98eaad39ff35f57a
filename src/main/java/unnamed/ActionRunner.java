/*
 * Posts the action to the main looper's queue, so it runs later even when called on the main
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs a landing action on the main thread, after the work in hand. */
public final class ActionRunner {
    private ActionRunner() {
    }

    public static void startAction(Function0<Unit> action) {
        new Handler(Looper.getMainLooper()).post(action::invoke);
    }
}
