/*
 * Looks up every view of the select layer once at construction and exposes them as typed
 * properties; inflate creates the layout and adds it to the parent.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** View binding for layout_pd_opt_select: the option bar's select layer (a list or a calendar). */
class PdOptSelectBinding(private val root: View) : ViewBinding {
    /**
     * A missing id throws NullPointerException here, since these non-null properties cannot take a
     * null from findViewById.
     */
    val initName: TextView = root.findViewById(IdRes.initName)
    val btnClose: View = root.findViewById(IdRes.btnClose)
    val btnCloseCalendar: View = root.findViewById(IdRes.btnCloseCalendar)
    val selectionLayout: View = root.findViewById(IdRes.selectionLayout)
    val etSearch: EditText = root.findViewById(IdRes.etSearch)
    val rvOption: RecyclerView = root.findViewById(IdRes.rvOption)
    val layoutCalendar: View = root.findViewById(IdRes.layoutCalendar)
    val tvBuyTitle: TextView = root.findViewById(IdRes.tvBuyTitle)
    val viewCalendar: CalendarView = root.findViewById(IdRes.viewCalendar)
    val layoutOptionPrice: View = root.findViewById(IdRes.layoutOptionPrice)
    val tvOptionPrice: TextView = root.findViewById(IdRes.tvOptionPrice)
    val btnSelect: View = root.findViewById(IdRes.btnSelect)

    override fun getRoot(): View = root

    companion object {
        /**
         * Inflating with the parent but without attaching applies the parent's layout params; the
         * view is then added by hand, so each call adds another layer.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): PdOptSelectBinding =
            PdOptSelectBinding(inflater.inflate(LayoutRes2.layout_pd_opt_select, parent, false).also { parent.addView(it) })
    }
}
