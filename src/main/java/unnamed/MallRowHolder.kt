/*
 * Binds one generic mall row: a title, an optional subtitle, an image, an action button and a link
 * opened on tap, hiding each part the data leaves out.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.base.R

/** Shows a [MallRowUiData]; a title alone (a String) shows as a section title. */
class MallRowHolder(parent: ViewGroup, adapter: HolderInfoAdapter) : HolderInfoViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_mall_row, parent, false), adapter
) {
    private val ivImage: SimpleDraweeView = itemView.findViewById(R.id.ivRowImage)
    private val tvTitle: TextView = itemView.findViewById(R.id.tvRowTitle)
    private val tvSubtitle: TextView = itemView.findViewById(R.id.tvRowSubtitle)
    private val btnAction: Button = itemView.findViewById(R.id.btnRowAction)

    override fun onBind(data: Any?, position: Int) {
        // Any other data becomes a row with only a title, taken from its toString(); null data
        // gives an empty title.
        val row = data as? MallRowUiData ?: MallRowUiData(data?.toString(), null, null, null)
        tvTitle.text = row.title
        tvSubtitle.text = row.subtitle
        tvSubtitle.visibility = if (row.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        ivImage.visibility = if (row.imageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        row.imageUrl?.takeIf { it.isNotEmpty() }?.let {
            // The image is loaded only for a non-empty URL, the same rule that decides its
            // visibility above.
            ImageLoader.loadImage(ImageLoadKey(MallRowHolder::class.java, "onBind"), 0, ivImage, it, null)
        }
        // The button shows whenever buttonText is not null, even when it is empty.
        btnAction.visibility = if (row.buttonText == null) View.GONE else View.VISIBLE
        btnAction.text = row.buttonText
        // The listener is set on every bind and passes the adapter's customProperty; without
        // onButton a tap does nothing.
        btnAction.setOnClickListener { row.onButton?.invoke(adapter.customProperty) }
        // Passing null removes the listener from an earlier bind of this reused holder, so a row
        // without a link never opens the previous row's link.
        itemView.setOnClickListener(if (row.linkUrl.isNullOrEmpty()) null else View.OnClickListener { UrlOpener.openUrl(row.linkUrl) })
    }
}
