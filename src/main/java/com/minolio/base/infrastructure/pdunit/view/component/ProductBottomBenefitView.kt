/*
 * RecyclerView that lays out bottom benefit marks with a FlowLayoutManager capped at a line count
 * from the android:maxLines attribute, defaulting to two. initView must run before setData: it
 * creates the ProductBottomBenefitAdapter from a theme. setData then hands the list and action
 * callback to that adapter, showing the view for a non-empty list and hiding it otherwise.
 */
package com.minolio.base.infrastructure.pdunit.view.component

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.data.entity.themeset.ProductTheme
import com.minolio.base.presentation.common.widget.fv.FlowLayoutManager
import kotlin.math.roundToInt
import unnamed.BottomBenefit
import unnamed.ProductBottomBenefitAdapter
import unnamed.R

class ProductBottomBenefitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block so applyAttributes can use it; this private field shadows
     * RecyclerView's layoutManager property.
     */
    private val layoutManager = FlowLayoutManager(true)
    private var adapter: ProductBottomBenefitAdapter? = null

    init {
        applyAttributes(context, attrs)

        val displayMetrics = context.resources.displayMetrics
        // 20dp minimum height and a 4dp gap used both across and between lines; at density 2.0
        // these are 40 and 8 px.
        minimumHeight =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MIN_HEIGHT, displayMetrics).roundToInt()
        val horizontalGap =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HORIZONTAL_GAP, displayMetrics).roundToInt()
        layoutManager.setHorizontalGap(horizontalGap)
        layoutManager.setVerticalGap(horizontalGap)
        isNestedScrollingEnabled = false
        // Without an item animator, data changes show without change animations; the view is also
        // hidden from accessibility services.
        itemAnimator = null
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        setLayoutManager(layoutManager)
    }

    @SuppressLint("CustomViewStyleable")
    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.ProductUnitBottomMarkView)
            layoutManager.setMaxLine(
                a.getInteger(
                    R.styleable.ProductUnitBottomMarkView_android_maxLines, DEFAULT_MAX_LINE
                )
            )
            a.recycle()
        } else {
            layoutManager.setMaxLine(DEFAULT_MAX_LINE)
        }
    }

    fun initView(theme: ProductTheme) {
        adapter = ProductBottomBenefitAdapter(theme)
        setAdapter(adapter)
    }

    fun setData(
        bottomBenefitList: ArrayList<BottomBenefit>?,
        bottomMarkActionCallback: ProductBottomBenefitAdapter.ActionCallback,
    ) {
        // Before initView the adapter is null, so the list is not passed on.
        if (!bottomBenefitList.isNullOrEmpty()) {
            adapter?.setData(bottomBenefitList, bottomMarkActionCallback)
            visibility = VISIBLE
        } else {
            visibility = GONE
        }
    }

    companion object {
        private const val MIN_HEIGHT = 20f
        private const val HORIZONTAL_GAP = 4f
        private const val DEFAULT_MAX_LINE = 2
    }
}
