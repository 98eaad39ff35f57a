/*
 * Rebuilds the tab strip on every bind: one TextView per name, coloured by whether its index is
 * the selected one. Each tab reports its index to onSelect when tapped.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.minolio.base.R

/** Shows a [MallTabsUiData]: a scrolling row of tabs, the selected one dark. */
open class MallTabsHolder(parent: ViewGroup, adapter: HolderInfoAdapter) : HolderInfoViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_mall_tabs, parent, false), adapter
) {
    private val llTabs: LinearLayout = itemView.findViewById(R.id.llRowTabs)

    override fun onBind(data: Any?, position: Int) {
        // Any other data throws ClassCastException; this holder binds only MallTabsUiData.
        val tabs = data as MallTabsUiData
        // Removes the tabs from an earlier bind, because holders are reused.
        llTabs.removeAllViews()
        tabs.names.forEachIndexed { index, name ->
            val on = index == tabs.selected
            llTabs.addView(TextView(itemView.context).apply {
                text = name
                setPadding(24, 12, 24, 12)
                setBackgroundColor(ContextCompat.getColor(context, if (on) R.color.mall_tab_on else R.color.mall_tab_off))
                // These hex literals exceed the Int range, so Kotlin types them as Long; toInt()
                // keeps their ARGB bits.
                setTextColor(if (on) 0xffffffff.toInt() else 0xff222222.toInt())
                // The tap only reports the index and leaves tabs.selected unchanged, so the
                // highlight moves only when the row is bound again with new data.
                setOnClickListener { tabs.onSelect(index) }
            })
        }
    }
}
