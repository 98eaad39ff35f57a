/*
 * Builds a white scrolling column of banner images from its arguments and scrolls it to the banner
 * the caller was showing. newInstance fills the argument bundle that onCreateView reads and sets
 * the log data each tap sends.
 */
package com.minolio.feature.abcmm.presentation.banrcollection.screen

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import com.analytics.reacting.dao.ReactingLogData
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.base.data.entity.BannerList
import com.minolio.base.presentation.BaseFragment
import unnamed.BannerImageTypes
import unnamed.DisplayMallHolder
import unnamed.ImageLoadKey
import unnamed.ImageLoader
import unnamed.ReactingLogger
import unnamed.UrlOpener

/** All banners of a rolling banner, one under another, from the one that was shown; a tap opens a banner's link. */
class BannerCollectionFragment : BaseFragment() {
    object Args {
        /**
         * originList goes into the arguments as it is; imageType picks the default ratio and
         * position the banner to scroll to.
         */
        class Params(val originList: ArrayList<BannerList>, val imageType: Int, val position: Int, val logData: ReactingLogData?)
    }

    /**
     * Set only by newInstance; it is not kept in the argument bundle.
     */
    private var logData: ReactingLogData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val banners = arguments?.getParcelableArrayList<BannerList>(KEY_BANNERS).orEmpty()
        // SQUARE gives a default ratio of 1, any other type (or missing arguments) 2; a banner's
        // own ratio from ratioOf is used whenever it is not null.
        val ratio = if (arguments?.getInt(KEY_IMAGE_TYPE) == BannerImageTypes.SQUARE) 1f else 2f
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        banners.forEach { banner ->
            list.addView(SimpleDraweeView(inflater.context).apply {
                aspectRatio = BannerImageTypes.ratioOf(banner) ?: ratio
                contentDescription = banner.banrRplcTextNm
                // A null imgFileNm loads an empty path.
                ImageLoader.loadImage(ImageLoadKey(BannerCollectionFragment::class.java, "onCreateView"), 0, this, banner.imgFileNm.orEmpty(), null)
                setOnClickListener {
                    // The tap is logged before the link opens.
                    ReactingLogger.sendReacting("t00001", logData)
                    UrlOpener.openUrl(banner.lnkdUrl)
                }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        return ScrollView(inflater.context).apply {
            setBackgroundColor(Color.WHITE)
            // Clickable so taps on the empty background stop here instead of reaching views
            // underneath.
            isClickable = true
            addView(list)
            // the pager position counts on past the last banner
            val shown = banners.size.takeIf { it > 0 }?.let { (arguments?.getInt(KEY_POSITION) ?: 0) % it } ?: 0
            // Posted so the rows are laid out and have their tops; an index with no child scrolls
            // to the top.
            post { scrollTo(0, list.getChildAt(shown)?.top ?: 0) }
        }
    }

    companion object {
        private const val KEY_BANNERS = "BANNERS"
        private const val KEY_IMAGE_TYPE = "IMAGE_TYPE"
        private const val KEY_POSITION = "POSITION"

        @JvmStatic
        fun newInstance(params: Args.Params) = BannerCollectionFragment().apply {
            logData = params.logData
            // Starts from the top display mall's base bundle and adds the three keys to it.
            arguments = createBundle(DisplayMallHolder.getTopDisplayMall()).apply {
                putParcelableArrayList(KEY_BANNERS, params.originList)
                putInt(KEY_IMAGE_TYPE, params.imageType)
                putInt(KEY_POSITION, params.position)
            }
        }
    }
}
