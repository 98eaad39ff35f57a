/*
 * Binds a tab row that is either the "all" entry or a product item with an image, a number and an
 * overlay. It also marks the selected tab. A click passes the TabItemUiData held in the view tag,
 * together with the adapter position, to the callback. setData redraws the content only when
 * ViewDataChangeChecker reports a change, but it updates the selection state on every call.
 * Subclasses decide whether the holder is recyclable.
 */
package unnamed

import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.minolio.base.SsgApplication

abstract class TabItemViewHolder(
    val vBinding: TabItemBinding, callback: TabItemClickListener?,
) : BaseItemViewHolder(vBinding.root) {

    init {
        with(vBinding) {
            tvItemAll.text = SsgApplication.context.getString(R.string.pd_cmpt_tab_item_all).mediumString
            itemView.setOnClickListener {
                val data = it.tag as? TabItemUiData
                // Nothing happens when the tag holds no TabItemUiData or no callback was given.
                data?.let { callback?.onItemClicked(it, bindingAdapterPosition) }
            }
        }
    }

    fun setData(data: TabItemUiData, selectedPosition: Int) {
        val position = data.itemIndex
        if (ViewDataChangeChecker.isChanged(itemView, data)) {
            // An itemIndex of -1 marks the "all" tab, which shows only its label and hides the
            // item group.
            if (position == -1) {
                vBinding.apply {
                    tvItemAll.visibility = View.VISIBLE
                    gpItem.visibility = View.GONE
                }
            } else {
                vBinding.apply {
                    tvItemAll.visibility = View.GONE
                    gpItem.visibility = View.VISIBLE
                }
                data.cmptItemList.imgUrl?.let { url ->
                    ImageLoader.loadImage(401, vBinding.sdItemImg, url, null)
                }

                vBinding.tvItemNum.text = data.itemNum
                // Sold-out products get the white_alpha75 overlay; all others get the black_alpha3
                // overlay. The overlay is set in both branches so a reused view never keeps the
                // previous one.
                if (data.productUnit?.repMediaData?.isSoldOut == true) {
                    vBinding.sdItemImg.hierarchy.setOverlayImage(
                        ResourcesCompat.getDrawable(
                            itemView.context.resources, R.color.white_alpha75, null
                        )
                    )
                } else {
                    vBinding.sdItemImg.hierarchy.setOverlayImage(
                        ResourcesCompat.getDrawable(
                            itemView.context.resources, R.color.black_alpha3, null
                        )
                    )
                }

            }
        }
        // This block sits outside the change check, so a new selected position shows even when the
        // data is unchanged. The "all" tab is selected when selectedPosition is -1.
        if (selectedPosition == position) {
            vBinding.vSelection.visibility = View.VISIBLE
            itemView.isSelected = true
        } else {
            vBinding.vSelection.visibility = View.INVISIBLE
            itemView.isSelected = false
        }
    }

    abstract override fun tryChangeRecyclable(): Boolean

}
