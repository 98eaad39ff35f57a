/*
 * A ConstraintLayout that inflates its own layout and lets callers set the size of its step gap
 * icon through setData.
 */
package com.minolio.feature.product.review.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import unnamed.ComponentIconSize
import unnamed.ViewSpecialStepImgGapBinding

class SpecialStepImgGapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this view
     * as soon as it is constructed.
     */
    val binding: ViewSpecialStepImgGapBinding = ViewSpecialStepImgGapBinding.inflate(LayoutInflater.from(context), this, true)
    init {
        binding.lifecycleOwner = findViewTreeLifecycleOwner()
    }

    fun setData(iconSize: ComponentIconSize) {
        with(binding) {
            vStepGapIcon.setComponentIconSize(iconSize)
        }
    }
}
