/*
 * Listens for window insets on the decor view and compares the IME inset's bottom with the last
 * height seen. On a change it calls every callback with the new height and the callback's index.
 * pause and resume gate these calls; stop, or the owner's ON_DESTROY, drops the callbacks and the
 * listener. With a null activity nothing is watched.
 */
package unnamed

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Watches the soft keyboard of the activity's window (the IME insets the window is given) and
 * tells its callbacks each time the keyboard's height changes, until the owner is destroyed.
 */
class KeyboardDetector(activity: Activity?, owner: LifecycleOwner?) {
    private val callbacks = ArrayList<KeyboardCallback>()
    /**
     * Last IME height passed on, in px, and 0 while the keyboard is hidden; it is not updated
     * while paused.
     */
    private var height = 0
    private var paused = false
    private val decorView = activity?.window?.decorView

    init {
        activity?.window?.decorView?.let { decor ->
            ViewCompat.setOnApplyWindowInsetsListener(decor) { v, insets ->
                val ime = if (insets.isVisible(WindowInsetsCompat.Type.ime())) insets.getInsets(WindowInsetsCompat.Type.ime()).bottom else 0
                // Unchanged heights are ignored. For example, 0 then 800 calls (true, 800, i), a
                // repeated 800 calls nothing, and a return to 0 calls (false, 0, i). heightChange
                // is the new height, not a difference.
                if (ime != height && !paused) {
                    height = ime
                    // Iterates a copy, so a callback may add or clear callbacks without breaking
                    // the loop.
                    callbacks.toList().forEachIndexed { i, callback -> callback.onKeyboardHeightChanged(ime > 0, ime, i) }
                }
                // Hands the insets on to the decor's normal handling, so layout still receives
                // them.
                ViewCompat.onApplyWindowInsets(v, insets)
            }
            owner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    callbacks.clear()
                    ViewCompat.setOnApplyWindowInsetsListener(decor, null)
                }
            })
        }
    }

    fun addCallback(callback: KeyboardCallback?) {
        if (callback != null) callbacks.add(callback)
    }

    fun clearCallback() {
        callbacks.clear()
    }

    /** Stops telling the callbacks until resume (while the screen is paused). */
    fun pause() {
        paused = true
    }

    fun resume() {
        paused = false
    }

    /** Starts telling the callbacks (once the screen is resumed). */
    fun start() = resume()

    /** Stops watching the keyboard for good. */
    fun stop() {
        callbacks.clear()
        decorView?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) }
    }
}
