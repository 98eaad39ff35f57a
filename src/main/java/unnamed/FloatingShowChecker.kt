/*
 * Picks the first floating banner that has an image name and whose display window contains the
 * current time, for group corners and for service banners. Window times are read with the
 * yyyyMMddHHmmss pattern and compared to now by TodayPopupChecker.
 */
package unnamed

import android.view.View
import com.floating.entity.GroupComCornrDataInfo
import com.minolio.base.data.entity.launch.ServiceFloatingInfo

/** Which floating banners of the launch info show now. */
object FloatingShowChecker {
    private const val PATTERN = "yyyyMMddHHmmss"

    /** True when a group corner has an image and lies in its display window. */
    @JvmStatic
    fun checkValidGroupCornrShow(view: View, list: List<GroupComCornrDataInfo>?): Boolean =
        validGroupCornr(list) != null

    /**
     * A null list or no match gives null; the list's order decides which banner wins.
     */
    @JvmStatic
    fun validGroupCornr(list: List<GroupComCornrDataInfo>?): GroupComCornrDataInfo? =
        list?.firstOrNull {
            !it.banrImgNm.isNullOrEmpty() && TodayPopupChecker.checkTimeWithCurTime(it.dispStrtDts, it.dispEndDts, PATTERN)
        }

    /** The first service banner that has an image and lies in its display window. */
    @JvmStatic
    fun checkValidServiceFloatingShow(view: View, list: List<ServiceFloatingInfo>?): ServiceFloatingInfo? =
        list?.firstOrNull {
            // The same test as validGroupCornr, applied to service banners.
            !it.banrImgNm.isNullOrEmpty() && TodayPopupChecker.checkTimeWithCurTime(it.dispStrtDts, it.dispEndDts, PATTERN)
        }
}
