/*
 * Horizontal product list built on AbstractPUSwipeView. It sets a horizontal LinearLayoutManager
 * and 10dp vertical padding at construction. initView then installs the ProductAdapter, the item
 * spacing and a listener that relays scroll events to the VideoListener.
 */
package com.minolio.base.infrastructure.pdunit.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import unnamed.PresenterContext
import unnamed.ProductAdapter
import unnamed.SpaceItemDecoration
import unnamed.SwipeData
import unnamed.SwipeType
import unnamed.UnitDimension
import unnamed.VideoListener

class PUAdSwipeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractPUSwipeView(context, attrs, defStyleAttr) {

    init {
        // A LinearLayoutManager is what the base class's setRecycledViewPool expects.
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics
        ).roundToInt()
        setPadding(0, padding, 0, padding)
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // The adapter is set only through initView
    }

    /**
     * Called by the base setData only for changed data; before initView there is no ProductAdapter
     * and the list is ignored.
     */
    override fun onDataChanged(data: SwipeData) {
        (adapter as? ProductAdapter)?.submitList(data.dataList)
    }

    fun initView(
        bridgeCallback: PresenterContext, videoListener: VideoListener, swipeType: SwipeType? = null
    ) {
        addItemDecoration(
            SpaceItemDecoration(
                UnitDimension.getUnitRawDimension(bridgeCallback).toInt(), 12
            )
        )

        // The base setAdapter is used because this class ignores public setAdapter calls; each
        // initView call adds another decoration and scroll listener.
        super.setAdapter(ProductAdapter(bridgeCallback, videoListener))
        addOnScrollListener(ScrollForwarder(videoListener))
    }

    /**
     * Passes the scroll state and each scroll event to the VideoListener, without the RecyclerView
     * or the offsets.
     */
    private class ScrollForwarder(private val videoListener: VideoListener) :
        OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            videoListener.onScrollStateChanged(newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            videoListener.onScrolled()
        }
    }
}
