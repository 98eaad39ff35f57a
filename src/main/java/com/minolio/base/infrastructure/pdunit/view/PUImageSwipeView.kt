/*
 * Horizontal swipe list of images. initView, called directly or through a Property, sizes padding
 * and item spacing by whether isSsgFit holds for the bridge callback, installs a PUSwipeAdapter
 * and sends scrolling to the VideoListener. onDataChanged submits the data list to that adapter
 * and does nothing before initView has set one. The public setAdapter is overridden to ignore
 * calls.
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
import unnamed.PresenterContext
import unnamed.SpaceItemDecoration
import unnamed.VideoListener
import unnamed.isSsgFit

class PUImageSwipeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractPUSwipeView(context, attrs, defStyleAttr) {

    init {
        this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun initView(property: Property) {
        initView(property.bridgeCallback, property.videoListener)
    }

    fun initView(bridgeCallback: PresenterContext, videoListener: VideoListener) {
        val isSsgFit = isSsgFit(bridgeCallback)
        // The same padding goes on top and bottom: 10dp when isSsgFit holds, else 15dp; at density
        // 2.0 that gives 20 or 30 px.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            if (isSsgFit) 10f else 15f,
            resources.displayMetrics
        ).roundToInt()
        setPadding(0, padding, 0, padding)
        addItemDecoration(
            SpaceItemDecoration(
                PUGridUtils.getUnitRawDimension(bridgeCallback).toInt(),
                if (isSsgFit) 8 else PUGridUtils.getGridInfo(bridgeCallback).divider
            )
        )

        // Uses super because the overridden setAdapter discards its argument.
        super.setAdapter(PUSwipeAdapter(bridgeCallback, videoListener))
        addOnScrollListener(ImageScrollListener(videoListener))
    }

    override fun onDataChanged(data: PUData) {
        (adapter as? PUSwipeAdapter)?.submitList(data.dataList)
    }

    // 미사용으로 오버라이딩
    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        // Do Nothing
    }
}
