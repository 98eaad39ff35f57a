/*
 * Provides the grid measurements for product unit lists and a RecyclerView adapter that shows
 * ListItemData rows as product unit cells. The adapter reads the grid's column count when
 * attached. It reports a row with a Full span setting as that many columns and any other row as
 * one. setItems replaces the rows without notifying the RecyclerView, so the caller must notify
 * afterwards. Binding draws only rows whose item is an ItemUnit into a ProductAdapter.Holder.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.data.entity.ItemUnit
import com.minolio.base.data.entity.globalset.GridInfo
import com.minolio.base.infrastructure.DisplayMall

/** A row holder with nothing of its own to bind. */
typealias SimpleViewHolder = BaseViewHolder

/** The grid of the product unit lists (PUGridUtils's gap, the unit's side margin). */
object GridInfoProvider {
    @JvmStatic
    fun getGridInfo(bridgeCallback: PresenterContext?) =
        GridInfo(PUGridUtils.getGridInfo(bridgeCallback).divider.toFloat(), PUGridUtils.getUnitRawDimension(bridgeCallback))
}

/**
 * The rows (ListItemData) of a product unit list of the mall: a product row (its item an ItemUnit)
 * is the product unit's cell over one column; subclasses draw their other view types. A row made
 * full-width (ItemSpanConfig.Full) spans the grid.
 */
open class ListUnitAdapter(private val displayMall: DisplayMall?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class SpanItem(val spanSize: Int)

    private val items = ArrayList<ListItemData>()
    private var bridgeCallback: PresenterContext? = null
    private var videoEventListener: VideoEventListener? = null
    /**
     * Stays 1 until the adapter is attached to a RecyclerView whose layout manager is a
     * GridLayoutManager.
     */
    private var spanCount = 1

    fun setBridgeCallback(bridgeCallback: PresenterContext?) {
        this.bridgeCallback = bridgeCallback
    }

    fun setVideoEventListener(videoEventListener: VideoEventListener?) {
        this.videoEventListener = videoEventListener
    }

    fun setItems(list: List<ListItemData>) {
        items.clear()
        items.addAll(list)
    }

    /** The data of the row at the position. */
    fun getItem(position: Int): Any? = items.getOrNull(position)?.item

    /**
     * On a 2-column grid a row made with ItemSpanConfig.Full gives SpanItem(2); any other row, or
     * a position out of range, gives SpanItem(1).
     */
    fun getItemSpanItem(position: Int) = SpanItem(if (items.getOrNull(position)?.spanItem is ItemSpanConfig.Full) spanCount else 1)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Any other layout manager, or none, means one column, so Full rows then span 1.
        spanCount = (recyclerView.layoutManager as? GridLayoutManager)?.spanCount ?: 1
    }

    override fun getItemCount() = items.size

    /**
     * Goes through getViewType, so a type set only as a tag counts; unlike getItem, an
     * out-of-range position throws here.
     */
    override fun getItemViewType(position: Int) = items[position].viewType

    /**
     * viewType is ignored, so every row gets a product unit holder unless a subclass overrides
     * this.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = createProductUnitHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = onBindVHolder(holder, position)

    open fun onBindVHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // Rows whose data is not an ItemUnit, null data included, bind nothing.
        val item = getItem(position) as? ItemUnit ?: return
        (holder as? ProductAdapter.Holder)?.bind(ProductUnitData(item, bridgeCallback))
    }
}
