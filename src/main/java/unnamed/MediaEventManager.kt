/*
 * Process-wide singleton that passes media events on to its registered listeners. It registers
 * itself on the event bus when the class is first used.
 */
package unnamed

/**
 * Hands the app's media events to the registered listeners. A change of the member's likes
 * (the bus event UPDATE_MY_CLIP_LIST) reaches each listener as onLikeClicked.
 */
class MediaEventManager private constructor() {
    /**
     * Because this is a set, registering the same listener twice keeps one entry, and callbacks
     * run in registration order.
     */
    private val listeners = LinkedHashSet<MediaEventListener>()

    fun register(listener: MediaEventListener) {
        listeners.add(listener)
    }

    fun unRegister(listener: MediaEventListener) {
        listeners.remove(listener)
    }

    @EventSubscribe(eventTag = "UPDATE_MY_CLIP_LIST")
    fun onLikesChanged() {
        // The loop runs over a copy, so a listener may unregister during its own callback without
        // breaking the iteration.
        listeners.toList().forEach { it.onLikeClicked() }
    }

    companion object {
        private val INSTANCE = MediaEventManager().also { EventBus.get().register(it) }

        @JvmStatic
        fun get(): MediaEventManager = INSTANCE
    }
}
