/*
 * Horizontal swipe list of reviews built by initView from a Property. Padding and spacing depend
 * on isSsgFit for the property's bridge callback, a PUSwipeAdapter is installed, and
 * ReviewScrollListener forwards scrolling to the property's video listener. onDataChanged submits
 * new data to that adapter, and the public setAdapter ignores its argument, so only initView sets
 * the adapter.
 */
package com.minolio.base.infrastructure.pdunit.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import unnamed.PUData
import unnamed.PUGridUtils
import unnamed.PUSwipeAdapter
import unnamed.PUSwipeUnit.Property
import unnamed.SpaceItemDecoration
import unnamed.isSsgFit

class PUReviewSwipeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractPUSwipeView(context, attrs, defStyleAttr) {

    init {
        this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun initView(property: Property) {
        val isSsgFit = isSsgFit(property.bridgeCallback)
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            resources.displayMetrics
        ).roundToInt()
        // Top stays 10dp while bottom grows to 15dp outside isSsgFit; at density 3.0 that is 30 px
        // top and 30 or 45 px bottom.
        val bottomPadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            if (isSsgFit) 10f else 15f,
            resources.displayMetrics
        ).roundToInt()
        setPadding(0, padding, 0, bottomPadding)
        // In isSsgFit mode this one value fills both decoration arguments.
        val unitRawDimension = PUGridUtils.getUnitRawDimension(property.bridgeCallback).toInt()
        addItemDecoration(
            SpaceItemDecoration(
                unitRawDimension,
                if (isSsgFit) unitRawDimension else PUGridUtils.getGridInfo(property.bridgeCallback).divider
            )
        )

        super.setAdapter(PUSwipeAdapter(property))
        addOnScrollListener(ReviewScrollListener(property))
    }

    override fun onDataChanged(data: PUData) {
        (adapter as? PUSwipeAdapter)?.submitList(data.dataList)
    }

    // 미사용으로 오버라이딩
    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // Do Nothing
    }
}
