/*
 * A swipe view holder that displays page JSON data as a plain TextView built in code. setData
 * shows the display text and colours the background magenta when an API warning is set, and cyan
 * otherwise. A tap opens a minimized JSON editor titled with the page number, using the
 * PageJsonData found in the view's tag.
 */
package unnamed

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.minolio.base.SsgApplication
import com.minolio.net.capture.JsonEditorFragment

import kotlin.math.roundToInt

@Suppress("HardCodedStringLiteral")
class PageJsonViewHolder(parent: ViewGroup, property: BaseSwipeViewHolder.ReactingProperty) : BaseSwipeViewHolder(createTextView(parent), property) {

    companion object {
        private fun createTextView(parent: ViewGroup): View {
            return TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }

        /**
         * One listener in the companion is shared by every holder. A tap does nothing unless the
         * tapped view's tag is a PageJsonData.
         */
        private val onClickListener = View.OnClickListener { v ->
            val data = v.tag
            if (data is PageJsonData) {
                JsonEditorFragment.newInstance(
                    SsgApplication.sActivityContext,
                    "Page " + data.page,
                    data.json?.toString().orEmpty(),
                    JsonEditorFragment.Options.Builder()
                        .setMinimized(true)
                        .setSkipEmptyFields(true)
                        .build()
                ).show(true)
            }
        }
    }

    init {
        (itemView as TextView).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            setTextColor(Color.BLACK)
            with(resources.displayMetrics) {
                // Converts 5dp to pixels and rounds the result; at a density of 2.0 this gives 10
                // pixels of padding on each side.
                val p = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, this).roundToInt()
                setPadding(p, p, p, p)
            }
            setOnClickListener(onClickListener)
        }
    }

    override fun setData(holderInfo: HolderInfo, position: Int) {
        // Returns early when DataChangeChecker reports that the data has not changed, so an
        // unchanged item is not rebound.
        if (DataChangeChecker.isChanged(itemView, holderInfo.data).not()) return

        holderInfo.data?.let {
            // Data of any other type leaves the text and background as they were.
            if (it is PageJsonData) {
                (itemView as TextView).text = it.dispTxt
                if (it.apiWarning) {
                    itemView.setBackgroundColor(Color.MAGENTA)
                } else {
                    itemView.setBackgroundColor(Color.CYAN)
                }
            }
        }
    }
}
