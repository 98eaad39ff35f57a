/*
 * Grid RecyclerView of product items whose column count follows RecyclerSpanUtil.isUniversal(): 6
 * when true, 3 otherwise. Each item's width comes from the ProductAdapter's span config, and the
 * column count is checked again on attach and on configuration change. initView must be called to
 * install the adapter, gaps and padding before setData can submit lists.
 */
package com.minolio.base.infrastructure.pdunit.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import unnamed.DataChangeUtil
import unnamed.ItemSpanConfig
import unnamed.PresenterContext
import unnamed.ProductAdapter
import unnamed.ProductData
import unnamed.ProductItemDecoration
import unnamed.RecyclerSpanUtil
import unnamed.SwipeConfig
import unnamed.UnitDimension
import unnamed.VideoListener
import unnamed.isSsgFit
import unnamed.toPx

class PUAdProductView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        layoutManager = GridLayoutManager(
            context, if (RecyclerSpanUtil.isUniversal()) 6 else 3
        ).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Before initView there is no ProductAdapter, so every position falls to the
                    // else branch and takes a full row.
                    val listAdapter = (adapter as? ProductAdapter)
                    val itemSpanConfig = listAdapter?.getSpanItem(position)
                    // Single takes one span, so six Single items share a row when the grid has 6
                    // columns.
                    return when (itemSpanConfig) {
                        is ItemSpanConfig.Single -> 1
                        is ItemSpanConfig.Full -> if (RecyclerSpanUtil.isUniversal()) 3 else 3
                        else -> {
                            if (RecyclerSpanUtil.isUniversal()) {
                                6
                            } else {
                                3
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (layoutManager as GridLayoutManager).apply {
            val spanCount = if (RecyclerSpanUtil.isUniversal()) 6 else 3
            // Only a real change triggers notifyDataSetChanged, so the full rebind runs only when
            // the mode changed while the view was detached.
            if (this.spanCount != spanCount) {
                this.spanCount = spanCount
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        (layoutManager as GridLayoutManager).apply {
            val spanCount = if (RecyclerSpanUtil.isUniversal()) 6 else 3
            // Same check as on attach, for a mode change while the view stays attached.
            if (this.spanCount != spanCount) {
                this.spanCount = spanCount
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // The adapter is set only through initView
    }

    fun setData(data: ProductData) {
        // Unchanged data is skipped; with no adapter installed the list is dropped.
        if (DataChangeUtil.isChanged(this, data)) {
            (adapter as? ProductAdapter)?.submitList(data.dataList)
        }
    }

    fun initView(property: SwipeConfig.Settings) {
        initView(property.bridgeCallback, property.videoListener)
    }

    /**
     * Each call installs a new adapter and adds another decoration, so gaps stack if it runs more
     * than once.
     */
    fun initView(bridgeCallback: PresenterContext, videoListener: VideoListener) {
        super.setAdapter(ProductAdapter(bridgeCallback, videoListener))
        val defaultHorizontalGap = 20.toPx().roundToInt()
        val defaultTopGap = 10.toPx().roundToInt()
        val defaultTopBottomGap = 20.toPx().roundToInt()
        // When isSsgFit, the sides get the unit dimension as padding and items are 8 apart;
        // otherwise there is no side padding and the gap is 5, each value passed through toPx and
        // rounded.
        val (horizontalPadding, horizontalGap) = if (bridgeCallback.isSsgFit()) {
            Pair(
                UnitDimension.getUnitRawDimension(bridgeCallback).toPx()
                    .roundToInt(), 8.toPx().roundToInt()
            )
        } else {
            Pair(
                0, 5.toPx().roundToInt()
            )
        }

        addItemDecoration(
            ProductItemDecoration(
                horizontalGap, defaultHorizontalGap, 0
            )
        )
        // Top padding is 10 and bottom 20 before conversion, whatever the mode.
        setPadding(
            horizontalPadding,
            defaultTopGap,
            horizontalPadding,
            defaultTopBottomGap,
        )
    }

    companion object
}
