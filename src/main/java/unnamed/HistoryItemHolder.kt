/*
 * Binds one history entry to its row and reports check box changes to the screen's
 * HistoryListener, reached through the adapter's HistoryProperty.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.base.R

/** A row of the history: image, name and price; in edit mode a check box marks it for removal. */
class HistoryItemHolder(parent: ViewGroup, adapter: HolderInfoAdapter) : HolderInfoViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false), adapter
) {
    private val cbCheck: CheckBox = itemView.findViewById(R.id.cbCheck)
    private val ivImage: SimpleDraweeView = itemView.findViewById(R.id.ivImage)
    private val tvName: TextView = itemView.findViewById(R.id.tvName)
    private val tvPrice: TextView = itemView.findViewById(R.id.tvPrice)

    override fun onBind(data: Any?, position: Int) {
        // data must be a HistoryItem; anything else throws ClassCastException.
        val item = data as HistoryItem
        tvName.text = item.itemNm
        tvPrice.text = item.displayPrc
        item.itemImgUrl?.takeIf { it.isNotEmpty() }?.let {
            ImageLoader.loadImage(ImageLoadKey(HistoryItemHolder::class.java, "onBind"), 0, ivImage, it, null)
        }
        // The old listener is removed first, so setting isChecked on a reused row does not report
        // a change for this item.
        cbCheck.setOnCheckedChangeListener(null)
        cbCheck.visibility = if (item.editMode) View.VISIBLE else View.GONE
        cbCheck.isChecked = item.checked
        cbCheck.setOnCheckedChangeListener { _, checked ->
            (adapter.customProperty as? HistoryProperty)?.listener?.onRemoveItemCheckChanged(item, checked)
        }
        // Outside edit mode a tap does nothing here. In edit mode it toggles the box, which fires
        // the listener above.
        itemView.setOnClickListener { if (item.editMode) cbCheck.toggle() }
    }
}
