/*
 * Describes a banner entry: its source list entity, image, link target and mutable reacting log
 * data.
 */
package unnamed

import com.analytics.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

interface BannerItem {
    val origin : BannerList?
    val imageData : ImageData
    val linkUrl : String
    var logData : ReactingLogData?

}
