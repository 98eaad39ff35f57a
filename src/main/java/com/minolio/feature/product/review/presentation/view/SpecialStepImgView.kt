/*
 * A ConstraintLayout that shows one step image and reports changes to its selected state to a
 * listener. setData loads the step image URL into ivStepImg through ImageLoader and stores the
 * listener. Later calls to setSelected then notify that listener.
 */
package com.minolio.feature.product.review.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import unnamed.ImageLoadKey
import unnamed.ImageLoader
import unnamed.OnViewSelectedListener
import unnamed.SpecialStepData
import unnamed.ViewSpecialStepImgBinding

class SpecialStepImgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding: ViewSpecialStepImgBinding = ViewSpecialStepImgBinding.inflate(LayoutInflater.from(context), this, true)
    var selectedListener: OnViewSelectedListener? = null
    init {
        binding.lifecycleOwner = findViewTreeLifecycleOwner()
    }

    fun setData(stepData: SpecialStepData, selectedListener: OnViewSelectedListener? = null) {
        with(binding) {
            ImageLoader.loadImage(
                ImageLoadKey(SpecialStepImgView::class.java, "setData"),
                101,
                ivStepImg,
                stepData.stepImageUrl,
                null
            )
        }
        // Replaces any earlier listener, so passing null (the default) stops further
        // notifications.
        this.selectedListener = selectedListener
    }

    /**
     * The listener is notified after the base class updates its state, so isSelected already holds
     * the new value. It is notified on every call, even when the state does not change.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            selectedListener?.onViewSelected(this)
        } else {
            selectedListener?.onViewUnselected(this)
        }
    }
}
