/*
 * A value holder for one live swipe page, built through the factory below. The video and log data
 * may be null.
 */
package unnamed

import com.analytics.reacting.dao.ReactingLogData
import com.minolio.base.data.entity.BannerList

/** One page of the live swipe unit: the broadcast's banner, its video and its log data. */
class LiveSwipeInnerUiData(val banner: BannerList, val videoData: VideoData?, val logData: ReactingLogData?)

object UiDataFactory {
    /**
     * Lets Java call it as a static method.
     */
    @JvmStatic
    fun getTSsgLiveSwipe01InnerUiData(banner: BannerList, videoData: VideoData?, logData: ReactingLogData?) =
        LiveSwipeInnerUiData(banner, videoData, logData)
}
