/*
 * Maps a mall's site number to its tab colours. One accent colour is chosen by site, with "6005",
 * "6001" and "6004" getting their own and every other site or null getting the default. The text
 * state list and the drawables are built from that accent or from fixed colours, resolved on each
 * call.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.minolio.base.R
import com.minolio.base.SsgApplication

/** Colours and drawables of the mall main tabs, by mall (site number). */
object MainTabResources {
    /** The mall's accent; a mall without its own takes the default. */
    @JvmStatic
    @ColorRes
    fun getMainTabNewIconColor(siteNo: String?): Int = when (siteNo) {
        "6005" -> R.color.main_tab_accent_6005
        "6001" -> R.color.main_tab_accent_6001
        "6004" -> R.color.main_tab_accent_6004
        else -> R.color.main_tab_accent_default
    }

    /** Accent when selected, grey otherwise. */
    @JvmStatic
    fun getMainTabTextColorStateList(siteNo: String?): ColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
        intArrayOf(color(getMainTabNewIconColor(siteNo)), color(R.color.main_tab_text_normal))
    )

    /**
     * The indicator uses the same accent as the new icon and the selected text.
     */
    @JvmStatic
    fun getMainTabIndicatorDrawable(siteNo: String?): Drawable = ColorDrawable(color(getMainTabNewIconColor(siteNo)))

    /**
     * The line and the background use one colour for every mall.
     */
    @JvmStatic
    fun getMainTabLineDrawable(siteNo: String?): Drawable = ColorDrawable(color(R.color.main_tab_line))

    @JvmStatic
    fun getMainTabBackgroundDrawable(siteNo: String?): Drawable = ColorDrawable(color(R.color.main_tab_background))

    /**
     * Colours resolve against the application context, so they follow the app's theme rather than
     * an activity's.
     */
    private fun color(@ColorRes res: Int) = ContextCompat.getColor(SsgApplication.getContext(), res)
}
