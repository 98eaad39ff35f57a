/*
 * Scroll callbacks for lists that may play videos; the empty bodies in Adapter let a subclass
 * override only one call.
 */
package unnamed

/** Told when a list that may hold videos scrolls, so that the video in view can play. */
interface VideoListener {
    fun onScrollStateChanged(newState: Int)

    fun onScrolled()

    /** A listener that does nothing; subclasses take the calls they need. */
    open class Adapter : VideoListener {
        override fun onScrollStateChanged(newState: Int) {}

        override fun onScrolled() {}
    }
}
