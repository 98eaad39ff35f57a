/*
 * Carries the products a unit shows, together with the unit's tap log. SwipeData adds the saved
 * scroll state of a swipe unit, and PUData is another name for it.
 */
package unnamed

import android.os.Parcelable
import com.analytics.reacting.dao.ReactingLogData
import com.minolio.base.data.entity.ItemUnit

/** The products that a product unit shows. */
open class ProductData(val dataList: List<ItemUnit>) {
    /** The tap log of the unit. */
    var logData: ReactingLogData? = null
}

/** The products of a swipe unit and where it was scrolled to when its view was last detached. */
class SwipeData(dataList: List<ItemUnit>) : ProductData(dataList) {
    var scrollState: Parcelable? = null
}

typealias PUData = SwipeData
