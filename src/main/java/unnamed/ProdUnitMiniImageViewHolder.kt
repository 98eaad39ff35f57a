/*
 * Wraps a ProdUnitMiniImageSwipeView, built from the parent's context, as a swipe view holder. The
 * view is wired to the property's bridge callback and video listener at construction, and data is
 * pushed only when the holder info carries ProdUnitMiniImageData.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.unit.view.ProdUnitMiniImageSwipeView

class ProdUnitMiniImageViewHolder(
    parent: ViewGroup,
    property: BaseSwipeViewHolder.ReactingProperty
) : BaseSwipeViewHolder(
    ProdUnitMiniImageSwipeView(parent.context).rootView,
    property
) {
    private val swipeView = itemView as ProdUnitMiniImageSwipeView

    init {
        swipeView.initView(property.bridgeCallback, property.videoListener)
    }

    fun setData(data: ProdUnitMiniImageData) {
        swipeView.setData(data)
    }

    /**
     * Other data types are ignored, leaving the view's earlier content in place.
     */
    override fun setData(holderInfo: HolderInfo, position: Int) {
        (holderInfo.data as? ProdUnitMiniImageData)?.let {
            setData(it)
        }
    }

    fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool?) {
        swipeView.apply { setRecycledViewPool(recycledViewPool) }
    }

    override fun getVideoView(): View? {
        return ScrollUtils.findFirstVisibleVideoView(swipeView)
    }

    /**
     * The swipe view itself serves as the inner recycler the holder controls.
     */
    override fun getControlInnerRecycler(): RecyclerView {
        return swipeView
    }
}
