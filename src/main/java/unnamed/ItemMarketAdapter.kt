/*
 * Builds every row in code by view type, then binds it by the class of the row's data. Each view
 * type must therefore carry the data its view expects: 18 header data, 19 FilterData, 20
 * ITMKWrapperData, any other a String or nothing. Rows are recycled, so binding rewrites the
 * texts, the offer's click and the note's visibility each time.
 */
package unnamed

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.presentation.common.widget.filter.FilterData
import com.minolio.base.presentation.common.widget.filter.GlobalFilterView

/**
 * The item market's rows: the item (18), its sort and filter bar (19), one seller's offer each (20,
 * tapped: the offer's link) and the note under them (21).
 */
class ItemMarketAdapter(private val displayMall: DisplayMall?) : AdapterBase() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val view: View = when (viewType) {
            // A LinearLayout is horizontal by default: the 60 dp image is child 0 and the bold
            // name child 1, both centred vertically.
            18 -> LinearLayout(context).apply {
                gravity = android.view.Gravity.CENTER_VERTICAL
                val size = DimenUtils.dpToPx(context, 60)
                addView(SimpleDraweeView(context), LinearLayout.LayoutParams(size, size))
                addView(TextView(context).apply { setTypeface(null, Typeface.BOLD) })
            }
            19 -> GlobalFilterView(context)
            20 -> LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                // Children 0 to 2 hold the seller (bold), the item name, and the price with
                // delivery.
                repeat(3) { addView(TextView(context)) }
                (getChildAt(0) as TextView).setTypeface(null, Typeface.BOLD)
            }
            else -> TextView(context)
        }
        val pad = DimenUtils.dpToPx(context, 16)
        // 16 dp at the sides and half that above and below, e.g. if 16 dp is 32 px, top and bottom
        // get 16 px.
        view.setPadding(pad, pad / 2, pad, pad / 2)
        view.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val data = getItem(position).item) {
            is ItemMarketHeaderData -> {
                (view as LinearLayout).getChildAt(1).let { (it as TextView).text = data.itemNm }
                data.itemImgUrl?.let {
                    // No request is made without a URL; failures are logged as
                    // ItemMarketAdapter.header with image type 0.
                    ImageLoader.loadImage(ImageLoadKey(ItemMarketAdapter::class.java, "header"), 0, view.getChildAt(0) as SimpleDraweeView, it, null)
                }
            }
            is FilterData -> (view as GlobalFilterView).setData(data.toGlobalFilterData())
            is ITMKWrapperData -> {
                // Price and delivery share one line, and trim drops the space when either is
                // empty, e.g. an empty price and delivery Free show Free.
                val texts = view as LinearLayout
                (texts.getChildAt(0) as TextView).text = data.seller
                (texts.getChildAt(1) as TextView).text = data.name
                (texts.getChildAt(2) as TextView).text = "${data.price} ${data.delivery}".trim()
                view.setOnClickListener { UrlOpener.openUrl(data.link) }
            }
            else -> (view as TextView).apply {
                text = data as? String
                // Data that is not a String shows as null text, and an empty note is hidden so it
                // takes no height.
                visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}
