/*
 * A FrameLayout around a ViewPager2 whose adapter draws one page per LiveSwipeInnerUiData: an
 * image built in code over a title and a joined subtitle. initView stores the screen's config and
 * pads the pager's inner RecyclerView so neighbouring pages show. setBaseItems keeps only rows
 * carrying that data, resets to the first page and plays its video. Each later page selection
 * plays the selected page's video through the config's videoModel, and nothing plays before
 * initView because config is null.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.analytics.reacting.dao.ReactingLogData
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Broadcasts side by side, one page each (its image, title and subtitles); the neighbours peek in
 * at the sides and the video of the page in front is the one the config's model plays.
 */
class LiveSwipeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val pager = ViewPager2(context)
    /**
     * setBaseItems is the only code that fills this list, and it clears it first each time.
     */
    private val pages = ArrayList<LiveSwipeInnerUiData>()
    private var config: SwipeConfig.Config? = null

    /** The log data of the items shown last. */
    var logData: ReactingLogData? = null
        private set

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pager.adapter = PageAdapter()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // getOrNull keeps a position past the end of a shrunk list from throwing; play
                // then gets null.
                config?.videoModel?.play(pages.getOrNull(position)?.videoData)
            }
        })
    }

    /** Takes the screen's config; sideMarginDp is how far the neighbouring pages show. */
    fun initView(config: SwipeConfig.Config, sideMarginDp: Int) {
        this.config = config
        // dp become pixels by density: 20 dp at density 3 is 60 px on each side.
        val margin = (sideMarginDp * resources.displayMetrics.density).toInt()
        (pager.getChildAt(0) as RecyclerView).apply {
            setPadding(margin, 0, margin, 0)
            clipToPadding = false
        }
    }

    /** Shows the items (rows whose data is a [LiveSwipeInnerUiData]) from the first page. */
    @Suppress("NotifyDataSetChanged")
    fun setBaseItems(items: ArrayList<*>, logData: ReactingLogData?) {
        this.logData = logData
        pages.clear()
        // Rows that are not ListItemData, or whose item is another type, are dropped, so the page
        // count can be below items.size.
        items.forEach { row -> ((row as? ListItemData)?.item as? LiveSwipeInnerUiData)?.let(pages::add) }
        pager.adapter?.notifyDataSetChanged()
        // Moving to the page already shown reports no page selection, so the first page's video is
        // started directly below; with no pages play gets null.
        pager.setCurrentItem(0, false)
        config?.videoModel?.play(pages.firstOrNull()?.videoData)
    }

    fun getPageCount() = pages.size

    private class PageHolder(val root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val image = SimpleDraweeView(root.context)
        val title = TextView(root.context)
        val subtitle = TextView(root.context)

        init {
            root.orientation = LinearLayout.VERTICAL
            // Height 0 with weight 1 gives the image all the height the two texts leave.
            root.addView(image, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            root.addView(title)
            root.addView(subtitle)
        }
    }

    private inner class PageAdapter : RecyclerView.Adapter<PageHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PageHolder(LinearLayout(parent.context).apply {
            // ViewPager2 requires pages to fill it, so each page root is MATCH_PARENT both ways.
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)
        })

        override fun getItemCount() = pages.size

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            val banner = pages[position].banner
            holder.title.text = banner.maiTitleNm1
            // Null subtitles are left out: one subtitle shows alone, and none gives empty text.
            holder.subtitle.text = listOfNotNull(banner.subtitlNm1, banner.subtitlNm2).joinToString(" · ")
            // A video's thumbnail is preferred over the banner's image.
            val image = pages[position].videoData?.thumbnailUrl ?: banner.imgFileNm
            if (!image.isNullOrEmpty()) {
                ImageLoader.loadImage(ImageLoadKey(LiveSwipeView::class.java, "page"), 0, holder.image, image, null)
            }
        }
    }
}
