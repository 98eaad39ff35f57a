/*
 * Carries one filter-bar text's label, tap handler, icon type, colour list and selected flag.
 * @JvmOverloads lets Java callers pass just the text and take the defaults.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import com.minolio.base.presentation.common.widget.filter.GlobalFilterView

/** A tappable text of a filter bar (e.g. a filter button): its label, icon type, colours and tap. */
open class ClickTextItem @JvmOverloads constructor(
    override val dispTxt: String?,
    val clickListener: View.OnClickListener? = null,
    val iconType: String? = null,
    val textColor: ColorStateList = DEFAULT_TEXT_COLOR,
) : GlobalFilterView.TextItem {
    /**
     * A plain mutable flag, false at first; setting it redraws nothing by itself.
     */
    var isSelected: Boolean = false

    companion object {
        /** Dark grey, red while selected. */
        @JvmField
        val DEFAULT_TEXT_COLOR = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
            intArrayOf(Color.parseColor("#FFFF5B59"), Color.parseColor("#FF222222"))
        )
    }
}
