/*
 * A ConstraintLayout that inflates its binding into itself, exposes the menu bar held by that
 * binding, and passes header menu data and a bridge callback on to that menu bar. While it is
 * attached to a window it is registered with the EventBus, and it identifies itself by object
 * identity.
 */
package com.minolio.base.presentation.gnb

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.BrandStoreMenuBar
import unnamed.BrandStoreHeaderData
import unnamed.BrandStoreMenuHeaderBinding
import unnamed.EventBus
import unnamed.IBridgeCallback
import unnamed.RegistUtil
import unnamed.ViewObject

class BrandStoreMenuHeaderView @JvmOverloads constructor (
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), ViewObject {

    /**
     * The binding is built with this view as parent when the object is created, so menuBarView and
     * setData can use it at any time after construction.
     */
    val binding: BrandStoreMenuHeaderBinding = BrandStoreMenuHeaderBinding.inflate(LayoutInflater.from(context), this)
    private var bridgeCallback: IBridgeCallback? = null

    val menuBarView: BrandStoreMenuBar
        get() = binding.vMenuBar

    fun setData(data: BrandStoreHeaderData, onFragmentBridgeCallback: IBridgeCallback) {
        bridgeCallback = onFragmentBridgeCallback
        binding.vMenuBar.setData(data.menu, onFragmentBridgeCallback)
    }

    //
    //  Event Bus - event trigger
    //
    override fun getHashCode(): Int {
        // Based on object identity, so an override of hashCode anywhere in the view hierarchy
        // cannot change the value given to the EventBus.
        return System.identityHashCode(this)
    }

    override fun getObject(): Any {
        return this
    }

    override fun onAttachedToWindow() {
        // Registering on attach and unregistering on detach keeps the view subscribed only while
        // it is in a window, and this holds even if it is removed and added again.
        EventBus.get().register(this, RegistUtil.getRegistClass(this, BrandStoreMenuHeaderView::class.java))
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        EventBus.get().unRegister(this, RegistUtil.getRegistClass(this, BrandStoreMenuHeaderView::class.java))
        super.onDetachedFromWindow()
    }
}
