/*
 * The event methods do nothing by default, so an implementer overrides only the ones it needs;
 * getObject has no default and must be supplied.
 */
package unnamed

/** A view that follows the app's media events: sound, video and like changes. */
interface MediaEventListener {
    fun onAudioChanged() {}

    fun onVideoStopped() {}

    /** The member's likes changed. */
    fun onLikeClicked() {}

    fun getObject(): Any
}
