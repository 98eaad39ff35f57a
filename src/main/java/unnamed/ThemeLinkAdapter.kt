/*
 * ThemeLinkAdapter shows each banner row as a full-width TextView titled "# " plus the banner
 * title. A tap opens the banner's link with the row's log data through openMenuLink.
 * ThemeLinkHolder binds a list row's banners into a ThemeLinkListView, together with the screen's
 * mall or, failing that, the top display mall.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.data.entity.BannerList
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.presentation.menu.view.ThemeLinkListView

/** The theme links of a menu: one row per banner, which opens the banner's link. */
class ThemeLinkAdapter(private val context: Context, private val displayMall: DisplayMall?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<ListItemData> = emptyList()

    fun setData(list: ArrayList<ListItemData>) {
        // The caller's list is kept, not copied, so later changes to it need another setData or
        // notify call.
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // 10dp in pixels, giving 10dp of padding at the top and bottom and 20dp at the left
            // and right.
            val pad = 10.toPx().toInt()
            setPadding(pad * 2, pad, pad * 2, pad)
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Every row's item must be a BannerList; any other type throws ClassCastException here.
        val banner = item.item as BannerList
        (holder.itemView as TextView).apply {
            // A null title still shows the "# " prefix.
            text = "# " + (banner.title ?: "")
            setOnClickListener { openMenuLink(banner.lnkdUrl, item.reactingLogData) }
        }
    }
}

/** A row of a menu page that lists its theme links (the banners of its data). */
class ThemeLinkHolder(parent: ViewGroup, adapter: HolderInfoAdapter) : HolderInfoViewHolder(
    ThemeLinkListView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }, adapter
) {
    @Suppress("UNCHECKED_CAST")
    override fun onBind(data: Any?, position: Int) {
        // Falls back to the top display mall when the adapter's property is not a
        // PresenterContext.
        val mall = (adapter.customProperty as? PresenterContext)?.displayMall ?: DisplayMallHolder.getTopDisplayMall()
        (itemView as ThemeLinkListView).setData(data as ArrayList<BannerList>, mall)
    }
}
