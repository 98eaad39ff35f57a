/*
 * A cart button that, when clicked with animation enabled, turns off clicking, runs the caller's
 * listener, then hands an animation action to its AnimationParams through withLock. The on
 * animation set shows the checked cart icon by selecting the view, and its end starts the off
 * animation set, whose end restores clickability from hasOnClickListeners. Each attach stores a
 * freshly generated id as a tag, and the action compares it with the tag captured at click time,
 * so actions from before a detach and reattach do nothing. Detaching clears animations, calls
 * releaseCoroutine and restores the normal drawable at full alpha.
 */
package com.minolio.base.presentation.common.widget.component.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import com.tool.component.ButtonComponent
import unnamed.AnimationParams
import unnamed.ButtonSize
import unnamed.CornerType
import unnamed.DrawableLoader
import unnamed.Drawables
import unnamed.LegacyButtonSize
import unnamed.StringRes2
import unnamed.Styleables
import unnamed.ViewIds

class CartButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ButtonComponent(context, attrs, defStyleAttr), AnimatedButton, ButtonCapabilities.Tintable, ButtonCapabilities.Progressable {
    // Animation start button
    val onAnimSet : AnimationSet

    // Animation turn off button
    private val offAnimSet : AnimationSet

    // normal states drawable
    private val originalDrawable : StateListDrawable

    // progress indicator drawable
    private val progressDrawable : Drawable?

    // 애니메이션 excecute coroutine
    private val mutex: AnimationParams

    /**
     * The new bc_size attribute takes precedence, and the legacy size is read only when bc_size is
     * absent. For offButtonTint, 0 or a missing attribute gives CLEAR, 1 gives WHITE, and any
     * other value, such as 2, gives GRAY.
     */
    fun readAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, Styleables.CartButton)
        if (a.hasValue(Styleables.CartButton_bc_size)) {
            applySize(a, Styleables.CartButton_bc_size, ButtonSize.Default)
        } else {
            applyLegacySize(a, Styleables.CartButton_bc_size_old, LegacyButtonSize.Default)
        }
        applyPadding(a, Styleables.CartButton_bc_padding, -1)
        applyPaddingRight(a, Styleables.CartButton_bc_padding_right, -1)
        applyPaddingLeft(a, Styleables.CartButton_bc_padding_left, -1)
        applyCornerType(a, Styleables.CartButton_bc_cornerType, CornerType.Default)

        // getColorStateList yields null when the attribute is not defined, so both colors may end
        // up null.
        backgroundColor = a.getColorStateList(Styleables.CartButton_android_background)
        borderColor = a.getColorStateList(Styleables.CartButton_bc_bgBorderColor)

        when (a.getInteger(Styleables.CartButton_offButtonTint, 0)) {
            0 -> { setButtonTint("CLEAR") }
            1 -> { setButtonTint("WHITE") }
            else -> { setButtonTint("GRAY") }
        }


        // This needs originalDrawable to be assigned already, which is why init builds it before
        // calling readAttributes.
        setCompoundDrawables(originalDrawable, null)



        a.recycle()
    }

    companion object {

        /**
         * Clicking is turned off first, so repeated taps are ignored until offAnimSet ends, a
         * canceled onHideProgress runs, or the view is attached again.
         */
        fun handleClick(button: CartButton, userListener: View.OnClickListener?, view : View?) {
            button.isClickable = false

            userListener?.onClick(view)

            // The tag is captured now and checked again by CartButtonAnimationAction when it runs.
            val tag = button.getTag(ViewIds.id)
            button.mutex.withLock(CartButtonAnimationAction(button, tag))
        }
    }

    /**
     * A StateListDrawable matches states in the order they were added. A view that is both
     * disabled and selected therefore shows svg_cart, because the disabled entry comes first. The
     * empty state set matches every remaining case.
     */
    init {

        originalDrawable = StateListDrawable()

        val drawableShipping = AppCompatResources.getDrawable(context, Drawables.svg_cart)
        originalDrawable.addState(intArrayOf(-android.R.attr.state_enabled), drawableShipping?.mutate())

        val drawableShipped = AppCompatResources.getDrawable(context, Drawables.svg_cart_check)
        originalDrawable.addState(intArrayOf(android.R.attr.state_selected), drawableShipped?.mutate())

        val drawableDelivered = AppCompatResources.getDrawable(context, Drawables.svg_cart)
        originalDrawable.addState(intArrayOf(), drawableDelivered?.mutate())

        // In a layout editor preview there is no progress drawable.
        progressDrawable=if(!isInEditMode)DrawableLoader.getDrawable(resources, Drawables.cmm_all_ani_loading, true)
        else null
        mutex = AnimationParams()

        readAttributes(context, attrs)

        clipChildren = false
        clipToPadding = false

        contentDescription = context.resources.getString(StringRes2.accessibility_cart)


        // An alpha animation from 1 to 1 changes no opacity. It only stretches the set to at least
        // 350 + 650 = 1000 ms, and for that time the checked icon is shown.
        onAnimSet = coreOnAnimSet
        val onAnim = AlphaAnimation(1f, 1f)
        onAnim.startOffset = 350
        onAnim.duration = 650
        onAnimSet.addAnimation(onAnim)
        onAnimSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // The alpha is reset because onHideProgress may have set it to 0.
                isSelected = true
                originalDrawable.alpha = 0xFF
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {

                isSelected = false

                vComponent.startAnimation(offAnimSet)
            }
        })

        offAnimSet = coreOffAnimSet

        offAnimSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // Clickability comes back only if a click listener is attached.
                isClickable = hasOnClickListeners()
            }
        })

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Any pending action created before this attach now carries a stale tag and is skipped.
        setTag(ViewIds.id, View.generateViewId())
        isSelected = false
        isClickable = hasOnClickListeners()
    }

    override fun onDetachedFromWindow() {
        vComponent.clearAnimation()
        mutex.releaseCoroutine()
        setCompoundDrawables(originalDrawable, null)
        originalDrawable.alpha = 0xFF
        (progressDrawable as? Animatable)?.stop()
        super.onDetachedFromWindow()
    }

    override val component: ButtonComponent
        get() = this@CartButton

    override val iOriginalDrawable: Drawable
        get() = originalDrawable

    override val iProgressDrawable: Drawable?
        get() = progressDrawable

    override val iMutex: AnimationParams
        get() = mutex

    /**
     * If the progress was not canceled, the cart icon stays hidden until the next on animation
     * sets it back to full alpha. If it was canceled, clicking becomes possible again.
     */
    override fun onHideProgress(isCanceled: Boolean) {
        if (!isCanceled) {
            originalDrawable.alpha = 0x0
        } else {
            isClickable = hasOnClickListeners()
        }
    }

    override fun setButtonTint(@ColorInt tint: Int) {
        super<ButtonCapabilities.Tintable>.setButtonTint(tint)
    }

    override fun setButtonTint(tintHex: String) {
        super<ButtonCapabilities.Tintable>.setButtonTint(tintHex)
    }

    override fun setButtonTint(tintStateList: ColorStateList?) {
        super<ButtonCapabilities.Tintable>.setButtonTint(tintStateList)
    }

    /**
     * disableAnimation is read only at this moment. Changing it later does not rewrap a listener
     * that is already set. A null userListener still installs the wrapper, so a click still
     * triggers the animation.
     */
    override fun setOnClickListener(userListener: OnClickListener?) {
        if(disableAnimation){
            super.setOnClickListener(userListener)
        }else{
            super.setOnClickListener {
                handleClick(this, userListener, it)
            }
        }
    }

    override fun getDrawableIndex(drawable: Drawable?): Int {
        return super<ButtonCapabilities.Progressable>.getDrawableIndex(drawable)
    }

    override val coreOffAnimSet: AnimationSet
        get() = super<AnimatedButton>.coreOffAnimSet

    override val coreOnAnimSet: AnimationSet
        get() = super<AnimatedButton>.coreOnAnimSet

    override fun abortProgress() {
        super<ButtonCapabilities.Progressable>.abortProgress()
    }

    override fun showProgress() {
        super<ButtonCapabilities.Progressable>.showProgress()
    }

    override fun hideProgress(isCanceled: Boolean?) {
        super<ButtonCapabilities.Progressable>.hideProgress(isCanceled)
    }

    /**
     * To take effect, this must be set before setOnClickListener is called.
     */
    var disableAnimation = false

}
