/*
 * Describes a list footer row and supplies its view. create pairs a holder class with a pixel
 * height, and FooterView is a plain empty view that takes that height when bound.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

/** The footer row of a list: a holder class and its height in pixels. */
object FooterInfo {
    @JvmStatic
    fun create(clazz: Class<*>, height: Int): HolderInfo = HolderInfo(clazz, height)
}

/** An empty footer row as tall as its data (pixels), so the last rows can scroll clear of what covers them. */
class FooterView(parent: ViewGroup, adapter: HolderInfoAdapter) : HolderInfoViewHolder(View(parent.context), adapter) {
    override fun onBind(data: Any?, position: Int) {
        // The bound data is the height, and anything not an Int gives a zero-height row. The width
        // always fills the parent.
        itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, data as? Int ?: 0)
    }
}
