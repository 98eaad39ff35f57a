package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The video that plays in a unit: one at a time, that of the page in front. */
class VideoPlayModel {
    private val _playing = MutableLiveData<VideoData?>()
    val playing: LiveData<VideoData?> get() = _playing

    fun play(video: VideoData?) {
        if (_playing.value !== video) _playing.value = video
    }
}
