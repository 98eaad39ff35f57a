/*
 * Turns the mall menu's rows into views built in code. Each row's viewType picks a holder, and the
 * holder reads its payload from item.item, so a wrong or missing payload gives an empty or default
 * row instead of a crash. Rows are copied in by setItems and rebound all at once, or one view type
 * at a time by refreshViewType. Taps on the mall and the footer go to the view provider. Link taps
 * go through the shared open, which logs before opening. The rolling banner holder runs a
 * coroutine on the lifecycle owner, cancelled on rebind and on recycle.
 */
package unnamed

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.analytics.reacting.dao.ReactingLogData
import com.minolio.base.domain.entity.CtgList
import com.minolio.base.infrastructure.DisplayMall
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The rows of a mall's category menu, by the view types of MallMenuViewModel: 0 the mall, 5 and 7
 * category grids, 12 the footer, 15 to 20 banner rows (18 turns its banners while the view is
 * started), 21 section titles, 100 a divider and 101 a blank of the given height in pixels.
 */
class MallMenuAdapter(
    private val screen: PresenterContext,
    private val displayMall: DisplayMall,
    private val lifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<MallMenuAdapter.RowHolder>() {
    /**
     * The adapter's own copy of the rows, so later changes to the caller's list show only after
     * setItems runs again.
     */
    private val items = ArrayList<ListItemData>()
    /**
     * Until a provider is set, mall and footer taps do nothing.
     */
    private var viewProvider: MallMenuViewProvider? = null

    fun setMallMenuViewProvider(provider: MallMenuViewProvider) {
        viewProvider = provider
    }

    /** Shows a copy of the rows, taken under the screen's lock, under which the view model sets them. */
    fun setItems(list: List<ListItemData>?) {
        // The copy runs under the screen's lock, or straight away when there is no screen, so the
        // view model cannot change the list mid-copy. A null list leaves no rows.
        val copy = Runnable {
            items.clear()
            list?.let { items.addAll(it) }
        }
        screen.screen?.runWithLock(copy) ?: copy.run()
        // Every row is rebound because the new rows may differ at any position.
        notifyDataSetChanged()
    }

    fun removeItems() {
        // This only empties the rows; the caller has to notify the change itself.
        items.clear()
    }

    /** Binds again the rows of the view type. */
    fun refreshViewType(viewType: Int) {
        // Every row is checked, so each row of the type rebinds; for example, type 18 rows at 3
        // and 9 call notifyItemChanged(3) and notifyItemChanged(9).
        items.forEachIndexed { index, item ->
            if (item.viewType == viewType) notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    /**
     * Any type not listed, such as 15 to 17, 19 and 20, gets the horizontal banner row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder = when (viewType) {
        0 -> MallHolder(text(parent, 18f, true))
        5, 7 -> CategoryHolder(GridLayout(parent.context))
        12 -> FooterHolder(LinearLayout(parent.context))
        18 -> RollingBannerHolder(text(parent, 14f, false))
        21 -> TitleHolder(text(parent, 16f, true))
        // Type 100 is a grey view and 101 a clear one; both get their height in bind.
        100 -> BlankHolder(View(parent.context).apply { setBackgroundColor(0xffeeeeee.toInt()) })
        101 -> BlankHolder(View(parent.context))
        else -> BannerRowHolder(HorizontalScrollView(parent.context).apply { addView(LinearLayout(context)) })
    }.apply {
        // Every holder gets full width and a height from its content; BlankHolder then replaces
        // the height.
        itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onViewRecycled(holder: RowHolder) {
        holder.unbind()
    }

    private fun text(parent: ViewGroup, sizeSp: Float, bold: Boolean) = TextView(parent.context).apply {
        textSize = sizeSp
        if (bold) setTypeface(typeface, Typeface.BOLD)
        val pad = DimenUtils.dpToPx(parent.context, 16)
        // For example, 16dp gives 16dp at the sides and 8dp at the top and bottom.
        setPadding(pad, pad / 2, pad, pad / 2)
    }

    abstract class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: ListItemData)

        /**
         * Only a holder that owns a running job needs to override this.
         */
        open fun unbind() {}
    }

    private inner class MallHolder(private val view: TextView) : RowHolder(view) {
        override fun bind(item: ListItemData) {
            // A row without its own mall shows the adapter's mall.
            val mall = item.item as? DisplayMall ?: displayMall
            view.text = DisplayMallHolder.getMallName(mall.siteNo)
            view.setOnClickListener { viewProvider?.moveMallMain(mall) }
        }
    }

    private class TitleHolder(private val view: TextView) : RowHolder(view) {
        override fun bind(item: ListItemData) {
            view.text = (item.item as? TitleUiData)?.title
        }
    }

    private class BlankHolder(view: View) : RowHolder(view) {
        override fun bind(item: ListItemData) {
            // A payload that is not an Int gives a height of 1 pixel.
            val px = item.item as? Int ?: 1
            itemView.layoutParams = itemView.layoutParams.apply { height = px }
        }
    }

    private class CategoryHolder(private val grid: GridLayout) : RowHolder(grid) {
        override fun bind(item: ListItemData) {
            // Elements that are not CtgList are dropped, and a missing list gives no cells.
            val cells = (item.item as? List<*>)?.filterIsInstance<CtgList>().orEmpty()
            grid.removeAllViews()
            // The first cell's column count sets the grid for all cells; with no cells it is 5.
            grid.columnCount = cells.firstOrNull()?.getMLnbColumnCount() ?: 5
            cells.forEach { ctg ->
                grid.addView(TextView(grid.context).apply {
                    text = ctg.dispCtgNm
                    gravity = Gravity.CENTER
                    setOnClickListener { open(ctg.linkUrl, ctg.logData) }
                    val pad = DimenUtils.dpToPx(context, 8)
                    setPadding(pad, pad, pad, pad)
                }, GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f)).apply {
                    width = 0
                })
            }
        }
    }

    private class BannerRowHolder(scroll: HorizontalScrollView) : RowHolder(scroll) {
        /**
         * The scroll view's only child, added in onCreateViewHolder, holds the banners.
         */
        private val row = scroll.getChildAt(0) as LinearLayout

        override fun bind(item: ListItemData) {
            // Old views are removed so a recycled row does not keep the previous row's banners.
            row.removeAllViews()
            (item.item as? List<*>)?.filterIsInstance<MenuBannerUiData>()?.forEach { banner ->
                row.addView(TextView(row.context).apply {
                    text = banner.origin.title
                    setOnClickListener { open(banner.origin.lnkdUrl, banner.logData) }
                    val pad = DimenUtils.dpToPx(context, 12)
                    setPadding(pad, pad / 2, pad, pad / 2)
                })
            }
        }
    }

    private inner class RollingBannerHolder(private val view: TextView) : RowHolder(view) {
        private var rolling: kotlinx.coroutines.Job? = null

        override fun bind(item: ListItemData) {
            val banners = (item.item as? AnimationBannerUiData)?.bannerList.orEmpty()
            view.text = banners.firstOrNull()?.origin?.title
            // A tap opens the first banner until the rolling loop replaces this listener.
            view.setOnClickListener { banners.firstOrNull()?.let { open(it.origin.lnkdUrl, item.reactingLogData) } }
            // The previous job is cancelled first, so two loops never write to one view.
            rolling?.cancel()
            // With 0 or 1 banner nothing turns.
            if (banners.size < 2) return
            rolling = lifecycleOwner.lifecycleScope.launch {
                var shown = 0
                // repeatOnLifecycle stops the loop below STARTED and starts it again on return.
                // shown lives outside the block, so the count carries on across restarts.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    while (true) {
                        delay(ROLLING_INTERVAL_MS)
                        // For example, with 3 banners the text goes 0, 1, 2, 0, with 3 seconds
                        // between each.
                        shown = (shown + 1) % banners.size
                        view.text = banners[shown].origin.title
                        // The listener reads shown when tapped, which is the banner then on
                        // screen.
                        view.setOnClickListener { open(banners[shown].origin.lnkdUrl, item.reactingLogData) }
                    }
                }
            }
        }

        override fun unbind() {
            // Cancelling on recycle keeps the old row's loop from changing a reused view.
            rolling?.cancel()
        }
    }

    private inner class FooterHolder(private val row: LinearLayout) : RowHolder(row) {
        override fun bind(item: ListItemData) {
            row.removeAllViews()
            row.gravity = Gravity.CENTER
            // Both buttons act through the view provider, so they do nothing until it is set.
            row.addView(button(StringRes2.menu_footer_setting) { viewProvider?.showSettingFragment() })
            row.addView(button(StringRes2.menu_footer_top) { viewProvider?.moveScrollTop(0) })
        }

        private fun button(textRes: Int, onClick: () -> Unit) = TextView(row.context).apply {
            setText(textRes)
            val pad = DimenUtils.dpToPx(context, 16)
            setPadding(pad, pad, pad, pad)
            setOnClickListener { onClick() }
        }
    }

    private companion object {
        const val ROLLING_INTERVAL_MS = 3000L
        /**
         * One action code for every tap this adapter logs.
         */
        const val TAP = "t00001"

        /** Logs the tap and opens the link. */
        fun open(url: String?, logData: ReactingLogData?) {
            // The tap is logged before the link opens, with the log data given for that row or
            // banner.
            ReactingLogger.sendReacting(TAP, logData)
            UrlOpener.openUrl(url)
        }
    }
}
