/*
 * Horizontal swipe list that, once initView supplies a Property, pads itself, spaces its items,
 * installs a PUSwipeAdapter and forwards scrolling to the property's video listener. Data arrives
 * through onDataChanged, which submits the list to that adapter. The public setAdapter is
 * overridden to ignore calls, so initView is the only way this view gets an adapter.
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

class PUEventSwipeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractPUSwipeView(context, attrs, defStyleAttr) {

    init {
        this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun initView(property: Property) {
        // 10dp top and 20dp bottom, rounded to pixels; at density 2.625 that is 26 and 53 px.
        val paddingTop =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).roundToInt()
        val paddingBottom =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics).roundToInt()
        setPadding(0, paddingTop, 0, paddingBottom)
        addItemDecoration(SpaceItemDecoration(PUGridUtils.getUnitRawDimension(null).toInt(), PUGridUtils.getGridInfo(null).divider))

        // Uses super because this class's setAdapter discards its argument; each initView call
        // adds another decoration and scroll listener.
        super.setAdapter(PUSwipeAdapter(property))
        addOnScrollListener(EventScrollListener(property))
    }

    override fun onDataChanged(data: PUData) {
        (adapter as? PUSwipeAdapter)?.submitList(data.dataList)
    }

    // 미사용으로 오버라이딩
    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // Do Nothing
    }
}
