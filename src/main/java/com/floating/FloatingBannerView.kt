/*
 * Keeps the collapsed or expanded state and the current image and link for subclasses that feed it
 * through bind. Expanding starts the dim animation of the holder set through
 * setFloatingDimEventListener, if there is one. forceCollapse is the only way back to collapsed:
 * it hides the text and cancels or hides the dim, and onClick also calls it before opening a link.
 */
package com.floating

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView

import unnamed.AnimatableUtils
import unnamed.ClickGuard
import unnamed.DimenRes
import unnamed.DrawableRes
import unnamed.FloatingDimHolder
import unnamed.ImageLoadKey
import unnamed.ImageLoader
import unnamed.UrlOpener

/**
 * A floating banner: its icon alone, or, once tapped, widened with its text over the dimmed
 * screen. A tap on the widened banner opens its link.
 */
abstract class FloatingBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val image = SimpleDraweeView(context)
    private val title = TextView(context)
    private var dimHolder: FloatingDimHolder? = null
    /**
     * Null when no holder is set, and again after a collapse; kept so that a collapse can cancel a
     * dim that is still running.
     */
    private var dimAnimator: Animator? = null
    private var imageUrl: String? = null
    private var linkUrl: String? = null

    var isExpanded = false
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(DrawableRes.shape_floating_banner)
        val size = resources.getDimensionPixelSize(DimenRes.cmm_floating_size)
        addView(image, LayoutParams(size, size))
        title.visibility = GONE
        title.setPadding(0, 0, resources.getDimensionPixelSize(DimenRes.cmm_floating_horizontal_gap), 0)
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener(this)
    }

    /** Shows the banner with this image, text and link; no image hides it. */
    protected fun bind(bannerImageUrl: String?, text: String?, link: String?) {
        if (bannerImageUrl.isNullOrEmpty()) {
            forceCollapse()
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // The image is loaded only when its URL changes, so binding the same URL again does not
        // reload it.
        if (bannerImageUrl != imageUrl) {
            imageUrl = bannerImageUrl
            ImageLoader.loadImage(ImageLoadKey(javaClass, "setFloating"), 0, image, bannerImageUrl, null)
        }
        title.text = text
        contentDescription = text
        linkUrl = link
    }

    override fun onClick(v: View) {
        if (ClickGuard.checkDoubleClick()) return
        if (!isExpanded) {
            isExpanded = true
            title.visibility = VISIBLE
            dimAnimator = dimHolder?.getFloatingDimAnimator()?.also { it.start() }
        } else {
            // Copied to a local so it can be smart-cast after the null check; forceCollapse leaves
            // linkUrl unchanged.
            val url = linkUrl
            forceCollapse()
            // A null, empty or "#" link only collapses the banner.
            if (!url.isNullOrEmpty() && url != "#") UrlOpener.openUrl(url)
        }
    }

    /** Narrows the banner back to its icon and lifts the dim. */
    fun forceCollapse() {
        // When already collapsed it returns without touching the dim, so callers need not check
        // the state first.
        if (!isExpanded) return
        isExpanded = false
        title.visibility = GONE
        dimAnimator?.cancel()
        dimAnimator = null
        dimHolder?.setFloatingDimVisible(false)
    }

    fun setFloatingDimEventListener(holder: FloatingDimHolder?) {
        dimHolder = holder
    }

    /** Plays the banner's animated image again from its start. */
    fun refreshAnim() {
        AnimatableUtils.stopAnimatable(image)
        AnimatableUtils.startAnimatable(image)
    }
}
