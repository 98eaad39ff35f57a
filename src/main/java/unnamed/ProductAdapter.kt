/*
 * Shows a product unit's products in a ListAdapter, one Holder cell per ItemUnit binding its name,
 * price, image and like state. SAME_ITEM lets list diffs keep the cell of an item id and rebind it
 * only when a new object arrives. The Holder is also created and bound outside the adapter for
 * single product rows. PUSwipeAdapter is another name for the same class.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.base.data.entity.ItemUnit
import com.minolio.base.presentation.common.widget.component.button.LikeButton

/** The products of a product unit, one cell each: image, name, price and the like button of the member's likes. */
class ProductAdapter(
    private val bridgeCallback: PresenterContext,
    private val videoListener: VideoListener,
) : ListAdapter<ItemUnit, ProductAdapter.Holder>(SAME_ITEM), PrefetchAdapter {

    /**
     * Takes the screen and the video listener out of the swipe settings.
     */
    constructor(settings: SwipeConfig.Settings) : this(settings.bridgeCallback, settings.videoListener)

    /** Each product takes one column of a grid. */
    fun getSpanItem(position: Int): ItemSpanConfig = ItemSpanConfig.Single()

    /**
     * getOrNull gives null for a position outside the current list instead of throwing.
     */
    override fun getPrefetchCandidateItem(position: Int): Any? = currentList.getOrNull(position)

    /**
     * attachToRoot is false: the parent only supplies layout params, and RecyclerView adds the
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(LayoutRes2.item_pu_product, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(getItem(position))
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: SimpleDraweeView = view.findViewById(IdRes.sdItemImg)
        private val name: TextView = view.findViewById(IdRes.tvItemNm)
        private val price: TextView = view.findViewById(IdRes.tvItemPrice)
        private val like: LikeButton = view.findViewById(IdRes.btnLike)

        fun bind(item: ItemUnit) {
            name.text = item.itemNm
            price.text = item.displayPrc
            ImageLoader.loadImage(ImageLoadKey(ProductAdapter::class.java, "bind"), 0, image, item.itemImgUrl ?: "", null)
            // The item is handed to the like button before updateLikeState, so the refresh runs on
            // the product this cell now shows.
            like.setILikeData(item)
            like.updateLikeState()
        }
    }

    private companion object {
        val SAME_ITEM = object : DiffUtil.ItemCallback<ItemUnit>() {
            // Same row means same itemId. Contents count as unchanged only for the very same
            // object, so a fresh ItemUnit with equal fields still rebinds its cell.
            override fun areItemsTheSame(oldItem: ItemUnit, newItem: ItemUnit) = oldItem.itemId == newItem.itemId

            override fun areContentsTheSame(oldItem: ItemUnit, newItem: ItemUnit) = oldItem === newItem
        }
    }
}

typealias PUSwipeAdapter = ProductAdapter
