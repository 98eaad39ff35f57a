/*
 * Turns the my-baby list's rows into views. Product rows get the product unit holder, the sticky
 * tab row gets a bare tagged frame, and every other row gets a vertical box that is refilled with
 * text lines on each bind, according to its item. The tab row's frame works with StickyController:
 * the one tab view moves between this frame and the pinned area above the list. The frame takes
 * the view back only when the view has no parent or sits in another such frame.
 */
package unnamed

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.R
import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.ssgbaby.SsgBabyMyNews
import com.minolio.base.data.entity.ssgbaby.SsgBabyPurchasedItem
import com.minolio.base.data.entity.ssgbaby.SsgBabyRcmdItemData
import com.minolio.base.data.entity.ssgbaby.SsgBabyUser
import com.minolio.base.infrastructure.DisplayMall

/**
 * The my-baby list: the profile (18), the child's news (19), the items bought for it (23), the
 * keyword and tester banners (20, 24), the recommendations' title (22), the sticky tab row of the
 * children (16, its view), the selected child's keywords (21), the products (1), an empty tab's row
 * and the gap under a tab's items. A row with a link opens it.
 */
class SsgBabyAdapter(private val displayMall: DisplayMall?) : RecyclerAdapter() {
    private var bridgeCallback: PresenterContext? = null

    fun setBridgeCallback(bridgeCallback: PresenterContext?) {
        this.bridgeCallback = bridgeCallback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Product rows (type 1) get their own holder class, which onBindViewHolder checks before
        // anything else.
        if (viewType == 1) return createProductUnitHolder(parent)
        // The tag lets onBindViewHolder tell a tab view sitting in one of these frames from one
        // pinned elsewhere.
        val view = if (viewType == 16) FrameLayout(parent.context).apply { tag = STICKY_FRAME } else LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(24, 12, 24, 12)
        }
        // Every row fills the list's width; a line row is a fixed 48 px tall, and every other row
        // wraps its content.
        view.layoutParams = RecyclerView.LayoutParams(-1, if (viewType == MenuItemFactory.LINE) 48 else -2)
        // An anonymous holder is enough because binding rebuilds the box's children every time.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = getItem(position)
        val data = row.item
        // The holder's class decides here, not the row's type; product rows carry ProductUnitData.
        if (holder is ProductAdapter.Holder) {
            holder.bind(data as ProductUnitData)
            return
        }
        val box = holder.itemView as ViewGroup
        if (row.viewType == 16) {
            // The tab row's view is the list's row unless it is pinned above the list.
            val tabs = data as? View ?: return
            // A parent without the frame tag, such as the pinned area, keeps the view, and this
            // frame stays empty meanwhile.
            val parent = tabs.parent as? View
            if (parent == null || parent.tag == STICKY_FRAME) {
                // The view is detached first because a view can have only one parent; this also
                // takes it out of an older frame that still holds it.
                StickyController.detach(tabs)
                box.removeAllViews()
                box.addView(tabs, FrameLayout.LayoutParams(-1, -2))
            }
            return
        }
        // Other rows start empty on every bind, so a recycled box never shows a previous row's
        // lines.
        box.removeAllViews()
        when (data) {
            is SsgBabyUser -> {
                // A missing name or age becomes empty text; for example, a name with no age shows
                // the name followed by " · ".
                box.addView(text(box, "${data.cldrNm.orEmpty()} · ${data.ageTxt.orEmpty()}", true))
                box.addView(text(box, data.mbrNm, false))
            }
            is SsgBabyMyNews -> {
                box.addView(text(box, data.title, true))
                // A null list adds only the title; each news line opens its own address.
                data.list?.forEach { news -> box.addView(text(box, news.title, false, news.lnkdUrl)) }
            }
            is SsgBabyPurchasedItem -> {
                box.addView(text(box, data.title, true))
                data.list?.forEach { box.addView(text(box, it.itemData.itemNm, false, it.itemData.itemLnkd)) }
            }
            is BannerList -> box.addView(text(box, data.title, true, data.lnkdUrl))
            is SsgBabyRcmdItemData -> box.addView(text(box, data.title, true))
            is KeywordUiData -> data.selected?.keywordList?.forEach { box.addView(text(box, "#${it.keyword}", false, it.lnkdUrl)) }
            else -> if (row.viewType == MenuItemFactory.EMPTY_TAB) box.addView(text(box, box.context.getString(R.string.ssgbaby_my_baby_empty_tab), false))
        }
    }

    /**
     * Builds one line. A bold line is black and bold, other lines are dark grey. A line with an
     * address opens it through UrlOpener when tapped; a line without one gets no click listener.
     */
    private fun text(box: ViewGroup, value: String?, bold: Boolean, link: String? = null) = TextView(box.context).apply {
        text = value
        setPadding(12, 8, 12, 8)
        setTextColor(if (bold) Color.BLACK else Color.DKGRAY)
        if (bold) setTypeface(typeface, Typeface.BOLD)
        if (link != null) setOnClickListener { UrlOpener.openUrl(link) }
    }

    private companion object {
        /**
         * Compared with a frame's tag to recognise the frames this adapter made.
         */
        const val STICKY_FRAME = "ssgbaby_sticky_frame"
    }
}

/** The children's tabs of the my-baby sticky tab row; a chosen tab goes to the screen. */
class StickyTabAdapter(listener: TabSelectionListener, displayMall: DisplayMall?) :
    StickyAdapter<com.minolio.base.data.entity.varialbletemplate.KilrShopKeyWordUnitData>(listener, displayMall)
