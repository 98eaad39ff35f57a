/*
 * Pairs an activity, through a weak reference that may clear, with one of the six lifecycle
 * states.
 */
package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

/** One lifecycle change of an activity, held weakly. */
internal data class ActivityEvent(val activity: WeakReference<Activity>, val state: ActivityState)

internal enum class ActivityState {
    Created, Started, Resumed, Paused, Stopped, Destroyed
}
