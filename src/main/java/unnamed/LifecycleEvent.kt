/*
 * LifecycleEvent is another name for androidx Lifecycle.Event, nothing more.
 */
package unnamed

import androidx.lifecycle.Lifecycle

typealias LifecycleEvent = Lifecycle.Event
