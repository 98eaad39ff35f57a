/*
 * Draws the navigation bar's cart button. When the view is built, it loads a theme for the top
 * display mall's site number and applies the theme's icon, tint and badge background. It then sets
 * the share state and the count badge. A shared cart shows a share icon and no count. Any other
 * cart shows a count badge capped at "99+". While attached, the view is registered with the
 * EventBus, and its tagged methods refresh the share state or the count.
 */
package com.minolio.base.presentation.gnb

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.minolio.base.data.entity.themeset.ThemeGnbSet
import com.minolio.base.infrastructure.DisplayMall
import com.tool.component.ButtonComponent
import unnamed.ButtonImageUtil
import unnamed.CartUtil
import unnamed.ColorUtil
import unnamed.DisplayMallHolder
import unnamed.EventBus
import unnamed.EventSubscribe
import unnamed.GnbCartBtnBinding
import unnamed.GnbCartCountStyle
import unnamed.GnbThemeRepository
import unnamed.R
import unnamed.RegistUtil
import unnamed.ShoppingCartUtil
import unnamed.ViewObject

open class GNBCartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewObject {

    private var gnbTheme: ThemeGnbSet? = null
    /**
     * Read once when the view is built. Only loadGnbTheme uses it, and only for siteNo.
     */
    private var displayMall: DisplayMall = DisplayMallHolder.getTopDisplayMall()

    /**
     * Lazy, so the layout is inflated and attached to this view on first access. In edit mode,
     * init never touches it.
     */
    private val binding: GnbCartBtnBinding by lazy {
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_main_gnb_cartbtn, this, true
        )
    }

    fun getVBinding(): GnbCartBtnBinding {
        return binding
    }

    fun getBcCart(): ButtonComponent {
        return getVBinding().btnCart
    }

    /**
     * The properties declared above are set before this block runs, so displayMall is ready when
     * loadGnbTheme uses it.
     */
    init {
        loadGnbTheme()
    }

    fun refreshCartButton() {
        // Each theme field is read through safe calls, so a missing theme or a missing section
        // hands null to the helpers.
        getVBinding().btnCart.setCompoundDrawables(
            0,
            ButtonImageUtil.toDrawableRes(gnbTheme?.header?.defaultCart?.buttonImage)
        )
        getVBinding().btnCart.setCompoundDrawableTintList(ColorStateList.valueOf(
            ColorUtil.toColorIntSafe(gnbTheme?.header?.mallColor?.gnbIconColor)
        ))
        getVBinding().tvCartCount.setBackgroundResource(GnbCartCountStyle.getGnbCartCountBackground(gnbTheme?.header?.defaultCart?.badgeColor))

        // setCartCount runs last, so its badge visibility overrides the one just set by
        // updateShareState.
        updateShareState()
        setCartCount()
    }

    fun loadGnbTheme() {
        // In a layout preview, this skips both the repository lookup and the inflation of the
        // binding.
        if (isInEditMode) return

        gnbTheme = GnbThemeRepository.getGnbTheme(displayMall.siteNo)
        refreshCartButton()
    }

    fun updateShareState() {
        // The share icon and the count badge are shown as opposites, and the accessibility text
        // follows whichever one is shown.
        if (CartUtil.getIsSharedCart()) {
            getVBinding().ivCartShare.visibility = View.VISIBLE
            getVBinding().tvCartCount.visibility = View.GONE

            getVBinding().btnCart.contentDescription = context.resources.getString(R.string.accessibility_gnb_shared_cart)
        } else {
            getVBinding().ivCartShare.visibility = View.GONE
            getVBinding().tvCartCount.visibility = View.VISIBLE

            getVBinding().btnCart.contentDescription = context.resources.getString(R.string.accessibility_gnb_cart)
        }
    }

    fun setDrawableColor(@ColorInt color: Int) {
        setDrawableColor(ColorStateList.valueOf(color))
    }

    fun setDrawableColor(colorStateList: ColorStateList?) {
        getVBinding().btnCart.setCompoundDrawableTintList(colorStateList)
    }

    /**
     * The listener goes to the inner button instead of this layout, so taps on the button trigger
     * it.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        getVBinding().btnCart.setOnClickListener(l)
    }

    //
    //  Event Bus - event trigger
    //
    override fun getHashCode(): Int {
        return System.identityHashCode(this)
    }

    override fun getObject(): Any {
        return this
    }

    override fun onAttachedToWindow() {
        EventBus.get().register(this, RegistUtil.getRegistClass(this, GNBCartView::class.java))
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        EventBus.get().unRegister(this, RegistUtil.getRegistClass(this, GNBCartView::class.java))
        super.onDetachedFromWindow()
    }

    @EventSubscribe(eventTag = "REFRESH_USER_INFO")
    fun refreshUserInfo() {
        updateShareState()
    }

    @EventSubscribe(eventTag = "REFRESH_USER_INFO_AND_EM_SVC_POP")
    fun refreshUserInfoAndPopup() {
        updateShareState()
    }

    /** Shows the cart's count now. */
    fun updateCartCount() = setCartCount()

    @EventSubscribe(eventTag = "UPDATE_MY_CART_COUNT")
    fun setCartCount() {
        updateShareState()
        if (CartUtil.getIsSharedCart()) return

        val count = ShoppingCartUtil.getShoppingCartCount()
        if (count > 0) {
            getVBinding().tvCartCount.visibility = View.VISIBLE
            if (count > 99) {
                getVBinding().tvCartCount.text = "99+"
            } else {
                getVBinding().tvCartCount.text = count.toString()
            }
        } else {
            getVBinding().tvCartCount.visibility = View.GONE
        }
    }
}
