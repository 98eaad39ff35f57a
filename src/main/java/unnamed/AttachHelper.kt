/*
 * Keeps a list of listeners and an attachment flag. The owning view must call onAttachToWindow and
 * onDetachFromWindow from its own attach and detach callbacks for either to work.
 */
package unnamed

/** Tells its listeners when the view that owns it is attached to or detached from a window. */
class AttachHelper {
    interface Listener {
        fun onViewAttached() {}

        fun onViewDetached() {}
    }

    private val callbacks = mutableListOf<Listener>()

    var isAttached = false
        private set

    fun addCallback(listener: Listener) {
        // Adding the same listener again is ignored, so each listener hears each event once.
        if (listener !in callbacks) callbacks.add(listener)
    }

    fun onAttachToWindow() {
        isAttached = true
        // Iterating over a copy lets a listener add listeners during the callback without a
        // concurrent-modification error.
        callbacks.toList().forEach { it.onViewAttached() }
    }

    fun onDetachFromWindow() {
        isAttached = false
        callbacks.toList().forEach { it.onViewDetached() }
    }
}
