/*
 * App bar toggle button for a filter. setData stores a FilterItem and loads its on or off image to
 * match its selection, and it hides the view when either image URL is missing. A click passes the
 * item's origin to the FilterManager. onChanged asks the item to update its status against that
 * manager and redraws only if the status changed. Both references are cleared on detach, so clicks
 * and onChanged do nothing until setFilterManager and setData are called again.
 */
package com.minolio.base.presentation.appbar.view

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet

import unnamed.AccessibilityHelper
import unnamed.AccessibilityState
import unnamed.AppbarFilterBinding
import unnamed.FilterItem
import unnamed.FilterManager
import unnamed.ImageInfo
import unnamed.ImageLoadKey
import unnamed.ImageLoadListener
import unnamed.ImageLoader
import unnamed.ViewUtils

class AppBarViewFilter @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0): AppBarView(context, attrs, defStyleAttr) {
    private val binding: AppbarFilterBinding

    private var filterManager: FilterManager? = null

    private var filterItem: FilterItem? = null

    init {
        binding = AppbarFilterBinding.inflate(ViewUtils.getInflater(this), this)
        binding.sdFilter.setOnClickListener { filterManager?.onSelectFilter(filterItem?.origin) }
        // The view starts hidden through the framework overload because no item is set yet.
        super.setVisibility(GONE)
    }

    private fun setToggle(isSelected: Boolean) {
        if (isSelected) {
            ImageLoader.loadImage(
                ImageLoadKey(AppBarViewFilter::class.java, "setData"),
                0,
                binding.sdFilter,
                filterItem?.onImgUrl ?: "",
                null,
                object : ImageLoadListener<ImageInfo?>() {
                    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, anim: Animatable?) {
                        if (imageInfo != null) {
                            if (imageInfo.width > 0 && imageInfo.height > 0) {
                                // This matches the view's aspect ratio to the loaded image; for
                                // example, a 120x40 image gives 3.0. Images with a zero size are
                                // skipped to avoid dividing by zero.
                                binding.sdFilter.aspectRatio = imageInfo.width / imageInfo.height.toFloat()
                            }
                        }
                    }
                },
            )
        } else {
            ImageLoader.loadImage(
                ImageLoadKey(AppBarViewFilter::class.java, "setData"),
                0,
                binding.sdFilter,
                filterItem?.offImgUrl ?: "",
                null,
                object : ImageLoadListener<ImageInfo?>() {
                    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, anim: Animatable?) {
                        if (imageInfo != null) {
                            if (imageInfo.width > 0 && imageInfo.height > 0) {
                                binding.sdFilter.aspectRatio = imageInfo.width / imageInfo.height.toFloat()
                            }
                        }
                    }
                },
            )
        }
        // The accessibility label is the origin's name, and the toggle state follows isSelected.
        AccessibilityHelper.setAccessibility(binding.sdFilter, this.filterItem?.origin?.name, AccessibilityState.Toggle(isSelected))
    }

    fun onChanged() {
        val manager = filterManager
        if (manager != null) {
            val item = filterItem
            // When onChangeStatus returns false, nothing is redrawn; when it returns true, the
            // image is reloaded for the item's current isSelected.
            if (item != null && item.onChangeStatus(manager)) {
                setToggle(filterItem?.isSelected == true)
            }
        }
    }

    override fun onDetachedFromWindow() {
        filterManager = null
        filterItem = null
        super.onDetachedFromWindow()
    }

    fun setData(data: FilterItem) {
        filterItem = data
        // Both images are required. If either is missing, the view is hidden and no image is
        // loaded.
        if (data.onImgUrl.isNullOrEmpty() || data.offImgUrl.isNullOrEmpty()) {
            setVisibility(false)
        } else {
            setVisibility(true)
            setToggle(data.isSelected)
        }
    }

    fun setFilterManager(filterManager: FilterManager) {
        this.filterManager = filterManager
    }

    fun setVisibility(isVisible: Boolean) {
        // Without an item, the view stays GONE whatever state is requested.
        if (filterItem != null) {
            super.setVisibility(if (isVisible) VISIBLE else GONE)
        } else {
            super.setVisibility(GONE)
        }
    }
}
