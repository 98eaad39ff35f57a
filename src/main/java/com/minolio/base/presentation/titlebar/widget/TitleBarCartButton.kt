/*
 * Draws the title-bar cart button. For a shared cart it shows a share icon; otherwise it shows a
 * badge with the cart item count. The view reads the cart state when it is built and again each
 * time the event bus sends one of its tagged events. It registers with the bus while attached to a
 * window and unregisters on detach, keyed by its identity hash.
 */
package com.minolio.base.presentation.titlebar.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import unnamed.CartCounter
import unnamed.CartState
import unnamed.EventBus
import unnamed.EventTag
import unnamed.LayoutInflaters
import unnamed.Registrant
import unnamed.RegistrationHelper
import unnamed.StringResources
import unnamed.TitleBarCartBinding

class TitleBarCartButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), Registrant {

    val binding: TitleBarCartBinding = TitleBarCartBinding.inflate(LayoutInflaters.getInflater(this), this)

    init {
        clipChildren = false

        // Fills in the icon, badge and description at construction, so the button is correct
        // before any bus event arrives.
        refreshCart()
    }

    fun refreshCart() {
        updateCartVisibility()
        setCartCount()
    }

    /**
     * Only one of the share icon and the count badge is visible. The accessibility description
     * follows the same branch, so screen readers announce shared or personal cart.
     */
    fun updateCartVisibility() {
        // 공유 장바구니 일 경우 쉐어 아이콘 노출
        if (CartState.getIsSharedCart()) {
            binding.ivCartShare.isVisible = true
            binding.tvCartCount.isVisible = false
            binding.root.contentDescription = context.resources.getString(StringResources.accessibility_gnb_shared_cart)
        }
        else {
            binding.ivCartShare.isVisible = false
            binding.tvCartCount.isVisible = true
            binding.root.contentDescription = context.resources.getString(StringResources.accessibility_gnb_cart)
        }
    }

    override fun getObject(): Any {
        return this
    }

    override fun getHashCode(): Int {
        // Uses identity rather than hashCode, so each view instance is a distinct registrant.
        return System.identityHashCode(this)
    }

    override fun onAttachedToWindow() {
        // The register here and the unregister on detach are a pair, so the bus calls this view's
        // handlers only while it is attached.
        EventBus.get().register(this, RegistrationHelper.getRegistClass(this, TitleBarCartButton::class.java))
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        EventBus.get().unRegister(this, RegistrationHelper.getRegistClass(this, TitleBarCartButton::class.java))
        super.onDetachedFromWindow()
    }

    @EventTag(eventTag = "REFRESH_USER_INFO")
    fun refreshUserInfo() {
        updateCartVisibility()
    }

    @EventTag(eventTag = "REFRESH_USER_INFO_AND_EM_SVC_POP")
    fun refreshUserInfoAndPopup() {
        updateCartVisibility()
    }

    @EventTag(eventTag = "UPDATE_MY_CART_COUNT")
    fun setCartCount() {
        updateCartVisibility()

        // 공유장바구니 고객은 표시된 카운트가 없음 - 개별장바구니 카운팅 로직 스킵처리
        if ( CartState.getIsSharedCart() ) return

        val count = CartCounter.getShoppingCartCount()
        // A count of 5 shows "5" and 150 shows "99+". Zero or negative hides the badge.
        if (count > 0) {
            binding.tvCartCount.isVisible = true
            if (count > 99) {
                binding.tvCartCount.text = "99+"
            } else {
                binding.tvCartCount.text = count.toString()
            }
        } else {
            binding.tvCartCount.isVisible = false
        }
    }

    fun setDrawableColor(@ColorInt color: Int) {
        setDrawableColor(ColorStateList.valueOf(color))
    }

    /**
     * Passing null clears the tint from the cart icon's compound drawables.
     */
    fun setDrawableColor(colorStateList: ColorStateList?) {
        binding.ivCart.compoundDrawableTintList = colorStateList
    }
}
