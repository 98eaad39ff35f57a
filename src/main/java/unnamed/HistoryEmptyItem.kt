/*
 * Shows the empty-history row; the adapter builds it through its (ViewGroup, HolderInfoAdapter)
 * constructor.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.minolio.base.R

/** The row shown in place of an empty history. */
class HistoryEmptyItem(parent: ViewGroup, adapter: HolderInfoAdapter) : HolderInfoViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_history_empty, parent, false), adapter
) {
    /**
     * The layout is fixed, so there is no data to bind.
     */
    override fun onBind(data: Any?, position: Int) {
    }
}
