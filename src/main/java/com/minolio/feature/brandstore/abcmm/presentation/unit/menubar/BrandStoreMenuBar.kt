/*
 * Adapts the base menu bar to the brand store templates: assigning a Callback wires the base bar's
 * logo handler to it, and the two-argument setData stores the bridge callback before passing the
 * data on to the base bar.
 */
package com.minolio.feature.brandstore.abcmm.presentation.unit.menubar

import android.content.Context
import android.util.AttributeSet
import com.minolio.base.presentation.productlist.specialstore.base.header.menubar.BrandStoreMenuBarView
import unnamed.MenuBarData
import unnamed.PresenterContext

/** The store menu bar as the brand store templates use it: a callback for its logo, its menu opened from outside. */
class BrandStoreMenuBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BrandStoreMenuBarView(context, attrs, defStyleAttr) {
    /** What a store screen hears from its menu bar: the logo tapped. */
    interface Callback {
        fun onClickLogo()
    }

    var callback: Callback? = null
        /**
         * Named assignCallback on the Java side so it does not clash with setCallback below; both
         * routes keep onLogoClicked in step with the callback.
         */
        @JvmName("assignCallback") set(value) {
            field = value
            // A null callback clears the logo handler.
            onLogoClicked = value?.let { { it.onClickLogo() } }
        }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /** Opens the menu, as a tap on the menu button does. */
    fun openMenu() {
        // Uses the same handler as a tap on the button, passing the bound menu button.
        onMenuClick(binding.btnMenu)
    }

    /** Shows the store's bar for the screen (which its logs and like and share taps go through). */
    fun setData(data: MenuBarData, bridgeCallback: PresenterContext?) {
        // Set before setData(data), so the base bar already has it while it sets itself up.
        this.bridgeCallback = bridgeCallback
        setData(data)
    }
}

/**
 * Both aliases name the same MenuBarData type.
 */
typealias BrandStoreMenuBarData = MenuBarData

typealias BrandStoreMenuData = MenuBarData
