/*
 * Turns the single lifecycle callback into one overridable method per event, each empty by
 * default, so subclasses override only the events they need.
 */
package com.minolio.base.infrastructure.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event.ON_ANY
import androidx.lifecycle.Lifecycle.Event.ON_CREATE
import androidx.lifecycle.Lifecycle.Event.ON_DESTROY
import androidx.lifecycle.Lifecycle.Event.ON_PAUSE
import androidx.lifecycle.Lifecycle.Event.ON_RESUME
import androidx.lifecycle.Lifecycle.Event.ON_START
import androidx.lifecycle.Lifecycle.Event.ON_STOP
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

open class LifecycleEventObserverAdapter : LifecycleEventObserver {

    /**
     * Final so subclasses cannot bypass the per-event dispatch; each event goes to exactly one
     * hook with the same source.
     */
    final override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            ON_CREATE -> onCreate(source)
            ON_START -> onStart(source)
            ON_RESUME -> onResume(source)
            ON_PAUSE -> onPause(source)
            ON_STOP -> onStop(source)
            ON_DESTROY -> onDestroy(source)
            // ON_ANY is treated as invalid input and raises IllegalArgumentException instead of
            // reaching any hook.
            ON_ANY -> {
                throw IllegalArgumentException("ON_ANY must not been send by anybody")
            }
        }
    }

    open fun onCreate(source: LifecycleOwner) {}
    open fun onStart(source: LifecycleOwner) {}
    open fun onResume(source: LifecycleOwner) {}
    open fun onPause(source: LifecycleOwner) {}
    open fun onStop(source: LifecycleOwner) {}
    open fun onDestroy(source: LifecycleOwner) {}
}
