/*
 * Keeps the single video to play as LiveData; it is set directly by play or found by scanning the
 * anchor list when that list scrolls.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

/**
 * The video that plays in a unit: one at a time, that of the page in front. In a list (its anchor),
 * that of the first row in view that holds one (a row's view carries its VideoData as its tag).
 */
class VideoPlayModel : VideoEventListener {
    private val _playing = MutableLiveData<VideoData?>()
    val playing: LiveData<VideoData?> get() = _playing
    private var anchor: RecyclerView? = null

    fun play(video: VideoData?) {
        // The values are compared by identity, so passing the same object again does not notify
        // observers; null means that no video plays.
        if (_playing.value !== video) _playing.value = video
    }

    fun setAnchorView(list: RecyclerView) {
        anchor = list
    }

    /** The anchor list scrolled: the video of the first row in view plays. */
    fun onScrolled() {
        // Scrolls are ignored until setAnchorView has been called.
        val list = anchor ?: return
        // Children are checked in child order. When none carries a VideoData tag, play(null)
        // clears the playing video.
        play((0 until list.childCount).firstNotNullOfOrNull { list.getChildAt(it).tag as? VideoData })
    }
}
