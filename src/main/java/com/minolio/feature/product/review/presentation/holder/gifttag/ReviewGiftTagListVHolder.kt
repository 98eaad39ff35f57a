/*
 * Shows one gift tag group as a title above a horizontal list of tags handled by
 * ReviewGiftTagAdapter. initView builds the list and the adapter, handing it the model, keyboard
 * detector and keyboard callback from the handle, any of which may be null. setData casts the row
 * item and passes it through setTag to the adapter. Because mAdapter is lateinit, setTag must not
 * run before initView. The top divider line is hidden for this group.
 */
package com.minolio.feature.product.review.presentation.holder.gifttag

import android.graphics.Color
import android.graphics.PorterDuff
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
import unnamed.ReviewGiftTagAdapter
import unnamed.ReviewGiftTagGroup
import unnamed.ReviewTagGroupItemBinding
import unnamed.ReviewWriteModel
import unnamed.ReviewWriteUi
import unnamed.SeparatorItemDecoration

class ReviewGiftTagListVHolder(
    @LayoutRes layoutRes: Int,
    parent: ViewGroup
) : AutoVHolder<ReviewTagGroupItemBinding, ReviewWriteUi, ReviewWriteModel>(layoutRes, parent) {

    private lateinit var mAdapter: ReviewGiftTagAdapter

    private val binding = ReviewTagGroupItemBinding.bind(itemView)

    override fun getBinding(): ReviewTagGroupItemBinding = binding

    override fun initView(handle: AutoVHolder.Handle<ReviewWriteUi, ReviewWriteModel>?) {
        val binding = binding
        // Keeps the inner horizontal list from taking part in nested scrolling with its scrolling
        // parent.
        ViewCompat.setNestedScrollingEnabled(binding.rvAttr, false)
        val dynamicLayoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        val attrVerticalSeparator = SeparatorItemDecoration(itemView.context, RecyclerView.HORIZONTAL)
        // The separator uses a 6 dp wide shape tinted transparent by SRC_IN, so it leaves an empty
        // 6 dp gap between tags.
        val shapeDrawable = ShapeDrawable()
        shapeDrawable.intrinsicWidth = DisplayUtils.dpToPx(itemView.context, 6)
        shapeDrawable.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN)
        attrVerticalSeparator.setDrawable(shapeDrawable)
        mAdapter = ReviewGiftTagAdapter(
            handle?.model,
            handle?.ui?.keyboardDetector,
            handle?.ui?.keyboardVisibilityCallback
        )
        binding.rvAttr.apply {
            itemAnimator = null
            addItemDecoration(attrVerticalSeparator)
            layoutManager = dynamicLayoutManager
            adapter = mAdapter
        }
    }

    override fun setData(position: Int, baseItem: MenuItemViewData) {
        baseItem.item?.let { item ->
            setTag(item as ReviewGiftTagGroup)
        }
    }

    fun setTag(reviewTag: ReviewGiftTagGroup) {
        binding.tvAttrGrpTitle.text = reviewTag.title
        binding.vTopLine.visibility = View.GONE
        mAdapter.setTagData(reviewTag)
    }
}
