/*
 * A horizontal category tab strip plus an expanded category layer, both backed by one shared
 * CategoryTabAdapter, so items and selection stay identical in the two lists. The strip is a
 * RecyclerView that scrolls to centre items. Tapping the more button builds the layer once as a
 * wrapping flexbox grid and passes its root to layerCallback with true. Tab clicks, the close icon
 * and the background pass it with false. A tab click also scrolls the strip and then reports the
 * selection through listener.
 */
package com.minolio.base.presentation.common.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.minolio.base.presentation.common.widget.ctscroll.CenterScrollLayoutManager
import unnamed.CategoryLayerBinding
import unnamed.CategoryTabAdapter
import unnamed.CategoryTabUtils
import unnamed.DrawableResources
import unnamed.DrawableUtils
import unnamed.LayoutResources
import unnamed.MenuItemViewData
import unnamed.OnTabSelectedListener
import unnamed.SpacingItemDecoration
import unnamed.TabItem
import unnamed.ViewCommonCategoryTabBinding

class CommonCategoryTabView : ConstraintLayout {

    private var binding: ViewCommonCategoryTabBinding
    private var categoryBinding: CategoryLayerBinding? = null

    /**
     * The click lambda reads binding only when a tab is tapped, after the constructor has assigned
     * it. Clicks from either list scroll the strip.
     */
    private val adapter: CategoryTabAdapter = CategoryTabAdapter { view, position, item ->
        onTabItemClick(binding.rvCategory, view, position, item)
    }

    var listener: OnTabSelectedListener? = null
    /**
     * Receives the layer root and whether to show it. The root is inflated with no parent, so the
     * receiver decides where it goes.
     */
    var layerCallback: ((View, Boolean) -> Unit)? = null

    /**
     * Setting this recolours the root and the more button, and tints the gradient drawable with
     * the same colour.
     */
    var tabBgColor: Int = CategoryTabUtils.getCategoryTabBgColor()
        set(bgColor) {
            field = bgColor
            binding.clRoot.setBackgroundColor(bgColor)
            binding.ivMore.setBackgroundColor(bgColor)

            binding.ivGradation.context.let {
                binding.ivGradation.background = DrawableUtils.getTintMutate(it,
                    DrawableResources.cmm_img_menu_btbgf5,
                    bgColor
                )
            }
        }

    /**
     * There is no backing field: reads and writes go to the shared adapter.
     */
    var selectedPosition: Int
        get() = adapter.selected
        set(pos) {
            adapter.setSelectedPosition(pos)
        }

    fun setData(data: ArrayList<MenuItemViewData>) {
        adapter.setItems(data)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            LayoutResources.view_common_category_tab, this, true
        )

        // The self-assignment runs the setter once, applying the default colour now that binding
        // exists. The property initializer alone never calls the setter.
        this@CommonCategoryTabView.tabBgColor = this@CommonCategoryTabView.tabBgColor

        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        binding.rvCategory.apply {
            layoutManager = CenterScrollLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                SpacingItemDecoration(
                    15,
                    7,
                    55
                )
            )
            adapter = this@CommonCategoryTabView.adapter
        }

        // Every tap shows the layer again, but it is built only on the first tap.
        binding.ivMore.setOnClickListener { view ->
            this.ensureInflated()
        }
    }

    fun scrollToPosition(position: Int) {
        binding.rvCategory.scrollToPosition(position)
    }

    fun smoothScrollToPosition(position: Int) {
        binding.rvCategory.smoothScrollToPosition(position)
    }

    /**
     * The layer callback is told to hide the layer before the listener hears of the selection.
     */
    private fun onTabItemClick(rv: RecyclerView, view: View, position: Int, item: TabItem) {
        rv.scrollToPosition(position)
        notifyLayerCallback()
        listener?.onTabSelected(view, position, item)
    }

    private fun onCloseClick(view: View) {
        notifyLayerCallback()
    }

    private fun onBackgroundClick(view: View) {
        notifyLayerCallback()
    }

    // Tells the layer callback to hide the expanded category layer.
    private fun notifyLayerCallback() = categoryBinding?.let { binding ->
        this.layerCallback?.invoke(binding.root, false)
    }

    // Builds the expanded category layer on first use and asks the layer callback to show it.
    private fun ensureInflated() {
        // The layer is built once and kept; later calls reuse the same binding.
        if (categoryBinding == null) {
            categoryBinding = CategoryLayerBinding.inflate(LayoutInflater.from(context), null, false).apply {
                // These binding fields are nullable, so a view missing from the layout is skipped.
                rvCategory?.apply {
                    layoutManager = FlexboxLayoutManager(rvCategory.context).apply {
                        flexWrap = FlexWrap.WRAP
                        flexDirection = FlexDirection.ROW
                        justifyContent = JustifyContent.FLEX_START
                        alignItems = AlignItems.FLEX_START
                    }
                    addItemDecoration(CategoryTabUtils.getDecoration(rvCategory.context, 7, 0))
                    addItemDecoration(CategoryTabUtils.getDecoration(rvCategory.context, 7, 1))
                    adapter = this@CommonCategoryTabView.adapter
                }

                ivClose?.setOnClickListener(::onCloseClick)
                vBackground?.setOnClickListener(::onBackgroundClick)
            }
        }

        // Each time the layer opens, its list jumps to the current selection.
        categoryBinding?.rvCategory?.scrollToPosition(selectedPosition)
        // The !! holds because the block above assigns categoryBinding whenever it is null.
        layerCallback?.invoke(categoryBinding!!.root, true)
    }
}
