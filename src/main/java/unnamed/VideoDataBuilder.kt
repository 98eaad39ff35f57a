/*
 * Builds a VideoData from a required stream URL and an optional thumbnail, with chained setters
 * that Java reaches through createBuilder.
 */
package unnamed

/** The video a unit plays: its stream url and the image shown before it plays. */
class VideoData(val videoUrl: String) {
    var thumbnailUrl: String? = null
}

class VideoDataBuilder private constructor(videoUrl: String) {
    /**
     * The setters change this object in place, so videoData always holds the result of the chain
     * so far.
     */
    val videoData = VideoData(videoUrl)

    fun setThumbnailUrl(url: String?): VideoDataBuilder = apply { videoData.thumbnailUrl = url }

    companion object {
        @JvmStatic
        fun createBuilder(videoUrl: String): VideoDataBuilder = VideoDataBuilder(videoUrl)
    }
}
