/*
 * Builds each page as an image view on demand, taking its banner from the model by position.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.facebook.drawee.view.SimpleDraweeView

/**
 * The pages of a rolling banner: each shows its banner's image and opens its link when tapped.
 * With more than one banner the pages go on without end.
 */
class RollingBannerAdapter(private val model: RollingBannerModel) : PagerAdapter() {
    /**
     * With 2 or more banners there are 1073741823 pages, and positions wrap through the model, so
     * with 3 banners position 7 shows the second one; with 0 or 1 the count is real, so an empty
     * model builds no pages.
     */
    override fun getCount(): Int = if (model.count > 1) Int.MAX_VALUE / 2 else model.count

    /**
     * instantiateItem returns the page view itself, so identity is the match.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = model.getCurrentItem(position)
        val view = SimpleDraweeView(container.context)
        // Without a positive ratio the view keeps its own sizing.
        if (model.imageRatio > 0f) view.aspectRatio = model.imageRatio
        view.contentDescription = item.banner.banrRplcTextNm
        ImageLoader.loadImage(ImageLoadKey(RollingBannerAdapter::class.java, "instantiateItem"), 0, view, item.banner.imgFileNm.orEmpty(), null)
        view.setOnClickListener {
            // The area's log is sent before the link opens.
            ReactingLogger.sendReacting("t00001", item.logData)
            UrlOpener.openUrl(item.banner.lnkdUrl)
        }
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    // pages are rebuilt when the banners change
    override fun getItemPosition(obj: Any): Int = POSITION_NONE
}
