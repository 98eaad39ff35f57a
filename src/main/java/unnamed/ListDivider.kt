/*
 * DividerItemDecoration goes by the names ListDivider and SeparatorItemDecoration. A null context
 * fails at once with a NullPointerException from !!.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/** A divider between a list's rows (orientation: RecyclerView.HORIZONTAL or VERTICAL), drawn with its drawable. */
open class ListDivider(context: Context?, orientation: Int) : DividerItemDecoration(context!!, orientation)

typealias SeparatorItemDecoration = ListDivider
