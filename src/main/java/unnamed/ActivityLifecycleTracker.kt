/*
 * Turns Android activity lifecycle callbacks into ActivityEvent values queued on eventChannel, so
 * a consumer reading the channel sees the created, started, resumed, paused, stopped and destroyed
 * transitions in the order the platform reported them. Each event holds the activity only through
 * a WeakReference, so a queued event never keeps an activity alive.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.lang.ref.WeakReference

import kotlinx.coroutines.channels.Channel

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Unlimited capacity means trySend from these callbacks never suspends and never drops an
     * event for lack of room; events wait until a collector receives them.
     */
    internal val eventChannel: Channel<ActivityEvent> = Channel(Channel.UNLIMITED)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        eventChannel.trySend(ActivityEvent(WeakReference(activity), ActivityState.Created))
    }

    override fun onActivityDestroyed(activity: Activity) {
        eventChannel.trySend(ActivityEvent(WeakReference(activity), ActivityState.Destroyed))
    }

    override fun onActivityPaused(activity: Activity) {
        eventChannel.trySend(ActivityEvent(WeakReference(activity), ActivityState.Paused))
    }

    override fun onActivityResumed(activity: Activity) {
        eventChannel.trySend(ActivityEvent(WeakReference(activity), ActivityState.Resumed))
    }

    /**
     * Sends nothing, so saving state never appears as an ActivityEvent.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        eventChannel.trySend(ActivityEvent(WeakReference(activity), ActivityState.Started))
    }

    override fun onActivityStopped(activity: Activity) {
        eventChannel.trySend(ActivityEvent(WeakReference(activity), ActivityState.Stopped))
    }

}
