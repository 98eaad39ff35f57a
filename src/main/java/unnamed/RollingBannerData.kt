package unnamed

import com.analytics.reacting.dao.ReactingLogData
import com.minolio.base.data.entity.BannerList

/** One page of a rolling banner: its banner and the log of its area. */
class RollingBannerItem(val banner: BannerList, val logData: ReactingLogData?)

/**
 * The pages of a rolling banner, the width to height ratio of their images, and the banners as the
 * server sent them (for the list of all of them).
 */
class RollingBannerData(val item: List<RollingBannerItem>, val imageRatio: Float, val originList: ArrayList<BannerList>)
