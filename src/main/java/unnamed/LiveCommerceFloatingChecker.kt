/*
 * Decides whether the floating live-commerce button may appear. It never appears over the
 * live-commerce web view itself, and elsewhere only when there is a small image and an end time
 * that has not yet passed.
 */
package unnamed

import com.minolio.base.data.entity.LiveCommerceFloatInfo
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.main.livecommerce.LiveCommerceWebViewFragment
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Whether the floating live-broadcast button shows. */
object LiveCommerceFloatingChecker {
    /** The live screen itself never shows the button that opens it. */
    @JvmStatic
    fun isLiveCommerceFloatingBlackList(fragment: BaseFragment): Boolean =
        fragment is LiveCommerceWebViewFragment

    /** Shown while there is an image for it and the broadcast has not ended. */
    @JvmStatic
    fun isLiveCommerceFloatingShow(info: LiveCommerceFloatInfo): Boolean {
        if (info.liveFloatSmallImgUrl.isNullOrEmpty()) return false
        val end = info.brocEndDts ?: return false
        return try {
            // The end time is read as year/month/day hour:minute:second in the device's default
            // time zone; text that fails to parse hides the button, and at the exact end instant
            // it still shows, since only a later now hides it.
            SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).parse(end)?.let { !Date().after(it) } ?: false
        } catch (e: ParseException) {
            false
        }
    }
}
