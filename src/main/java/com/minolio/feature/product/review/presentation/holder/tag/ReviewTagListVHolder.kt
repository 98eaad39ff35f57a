/*
 * Shows one review tag group as a title above a horizontal list of tags handled by
 * ReviewTagAdapter, with the top divider line shown. initView creates the adapter with the model
 * and keyboard helpers from the handle, which may be null, and configures the list. setData casts
 * the row item and forwards it through setTag. Because mAdapter is lateinit, setTag must not run
 * before initView.
 */
package com.minolio.feature.product.review.presentation.holder.tag

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.minolio.base.presentation.common.autoadapter.viewholder.AutoVHolder

import unnamed.DisplayUtils
import unnamed.MenuItemViewData
import unnamed.ReviewTagAdapter
import unnamed.ReviewTagGroup
import unnamed.ReviewTagGroupItemBinding
import unnamed.ReviewWriteModel
import unnamed.ReviewWriteUi
import unnamed.SeparatorItemDecoration

class ReviewTagListVHolder(
    @LayoutRes layoutRes: Int,
    parent: ViewGroup
) : AutoVHolder<ReviewTagGroupItemBinding, ReviewWriteUi, ReviewWriteModel>(layoutRes, parent) {
    private val mTouchRect = Rect()
    private lateinit var mAdapter: ReviewTagAdapter

    private val binding = ReviewTagGroupItemBinding.bind(itemView)

    override fun getBinding(): ReviewTagGroupItemBinding = binding

    override fun initView(handle: AutoVHolder.Handle<ReviewWriteUi, ReviewWriteModel>?) {
        val binding = binding
        // Stops the inner horizontal list from joining nested scrolling with its scrolling parent.
        ViewCompat.setNestedScrollingEnabled(binding.rvAttr, false)
        val dynamicLayoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        val attrVerticalSeparator = SeparatorItemDecoration(itemView.context, RecyclerView.HORIZONTAL)
        // The separator drawable is 6 dp wide and tinted transparent by SRC_IN, leaving a blank 6
        // dp gap between tags.
        val shapeDrawable = ShapeDrawable()
        shapeDrawable.intrinsicWidth = DisplayUtils.dpToPx(itemView.context, 6)
        shapeDrawable.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN)
        attrVerticalSeparator.setDrawable(shapeDrawable)
        mAdapter = ReviewTagAdapter(
            handle?.model,
            handle?.ui?.keyboardDetector,
            handle?.ui?.keyboardVisibilityCallback
        )
        binding.rvAttr.apply {
            // With no item animator, rebinding tag data does not animate changes.
            itemAnimator = null
            addItemDecoration(attrVerticalSeparator)
            setLayoutManager(dynamicLayoutManager)
            adapter = mAdapter
        }
    }

    override fun setData(position: Int, baseItem: MenuItemViewData) {
        baseItem.item?.let { item ->
            setTag(item as ReviewTagGroup)
        }
    }

    fun setTag(reviewTag: ReviewTagGroup) {
        binding.tvAttrGrpTitle.text = reviewTag.title
        binding.vTopLine.visibility = View.VISIBLE
        mAdapter.setTagData(reviewTag)
    }
}
