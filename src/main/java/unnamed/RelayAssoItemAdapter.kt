/*
 * Shows related items as product rows, and declares the view its presenter drives.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.infrastructure.DisplayMall

/** The related items' list: one product row (1) each. */
class RelayAssoItemAdapter(private val displayMall: DisplayMall?) : AdapterBase() {
    /**
     * Every view type gets a product holder, so each item's payload must be ProductUnitData, or
     * the cast in the bind fails.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = createProductUnitHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProductAdapter.Holder).bind(getItem(position).item as ProductUnitData)
    }
}

/** The related items' screen as its presenter sees it: its list and its title. */
interface RelayAssoItemView : ListUpdateView {
    fun setTitle(title: String?)
}
