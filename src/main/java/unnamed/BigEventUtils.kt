/*
 * Decides whether the big event floating banner shows, from its image name and its start and end
 * times, which are read in yyyyMMddHHmmss form.
 */
package unnamed

import android.view.View
import com.minolio.base.data.entity.launch.BigEventFloatingInfoItem

object BigEventUtils {
    /** True when the banner has an image and now lies in its display window. */
    @JvmStatic
    fun checkBigEventFloating(view: View, item: BigEventFloatingInfoItem): Boolean =
        !item.banrImgNm.isNullOrEmpty() &&
            TodayPopupChecker.checkTimeWithCurTime(item.dispStrtDts, item.dispEndDts, "yyyyMMddHHmmss")
}
