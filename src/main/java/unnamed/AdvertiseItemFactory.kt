/*
 * Creates AdvertiseItem objects of type PV, each holding at most one unit info converted from a
 * UnitSource; the second overload also stamps the display mall's site number.
 */
package unnamed

import com.analytics.advert.data.entity.AdvertiseItem
import com.infrastructure.data.DisplayMall

class AdvertiseItemFactory {
    companion object {
        @JvmStatic
        fun getAdvertiseItemForPV(item: UnitSource?): AdvertiseItem {
            val advertiseItem = AdvertiseItem()
            advertiseItem.type = AdvertiseType.PV
            // A null source leaves unitinfolist as the constructor made it.
            if (item != null) {
                advertiseItem.unitinfolist.add(UnitInfoProvider.getUnitInfo(item))
            }
            return advertiseItem
        }

        @JvmStatic
        fun getAdvertiseItemForPV(displayMall: DisplayMall, item: UnitSource?): AdvertiseItem {
            val advertiseItem = AdvertiseItem()
            advertiseItem.type = AdvertiseType.PV
            // Only this overload sets siteno.
            advertiseItem.siteno = displayMall.siteNo
            if (item != null) {
                advertiseItem.unitinfolist.add(UnitInfoProvider.getUnitInfo(item))
            }
            return advertiseItem
        }
    }
}
