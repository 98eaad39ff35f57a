/*
 * A like button whose selected state chooses between the filled and the outline heart in a
 * StateListDrawable. While attached, it is registered with MediaEventManager. When the manager
 * reports a like click, it recomputes its selection from ItemCacheRemover, using the ILikeData
 * given to setILikeData. onClickLikeButton, by contrast, sets the selection directly and plays the
 * on or off animation set.
 */
package com.minolio.base.presentation.common.widget.component.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.animation.AnimationSet
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import com.tool.component.ButtonComponent
import unnamed.ButtonSize
import unnamed.CornerType
import unnamed.Drawables
import unnamed.ILikeData
import unnamed.ItemCacheRemover
import unnamed.LegacyButtonSize
import unnamed.MediaEventListener
import unnamed.MediaEventManager
import unnamed.StringRes2
import unnamed.Styleables

class LikeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ButtonComponent(context, attrs, defStyleAttr), AnimatedButton, ButtonCapabilities.Tintable, MediaEventListener {

    private var likeData: ILikeData? = null

    /**
     * bc_size takes precedence over the legacy size attribute. For offButtonTint, 0 or a missing
     * value gives CLEAR, 1 gives WHITE, and anything else gives GRAY. The selected attribute
     * defaults to false.
     */
    fun readAttributes(context: Context, attrs: AttributeSet?) {

        val a = context.obtainStyledAttributes(attrs, Styleables.LikeButton)
        if (a.hasValue(Styleables.LikeButton_bc_size)) {
            applySize(a, Styleables.LikeButton_bc_size, ButtonSize.Default)
        } else {
            applyLegacySize(a, Styleables.LikeButton_bc_size_old, LegacyButtonSize.Default)
        }
        applyPadding(a, Styleables.LikeButton_bc_padding, -1)
        applyPaddingRight(a, Styleables.LikeButton_bc_padding_right, -1)
        applyPaddingLeft(a, Styleables.LikeButton_bc_padding_left, -1)
        applyCornerType(a, Styleables.LikeButton_bc_cornerType, CornerType.Default)

        backgroundColor = a.getColorStateList(Styleables.LikeButton_android_background)
        borderColor = a.getColorStateList(Styleables.LikeButton_bc_bgBorderColor)

        when (a.getInteger(Styleables.LikeButton_offButtonTint, 0)) {
            0 -> { setButtonTint("CLEAR") }
            1 -> { setButtonTint("WHITE") }
            else -> { setButtonTint("GRAY") }
        }
        val selected = a.getBoolean(Styleables.LikeButton_selected, false)
        isSelected = selected

        a.recycle()
    }

    init {

        readAttributes(context, attrs)

        val drawable = StateListDrawable()

        val drawableLike = AppCompatResources.getDrawable(context, Drawables.svg_like_fill)
        // The selected entry must be added before the empty state set, because the empty set
        // matches every state and the first match is used.
        drawable.addState(intArrayOf(android.R.attr.state_selected), drawableLike?.mutate())

        val drawableUnlike = AppCompatResources.getDrawable(context, Drawables.svg_like)
        drawable.addState(intArrayOf(), drawableUnlike?.mutate())

        setCompoundDrawables(drawable, null)

        clipChildren = false
        clipToPadding = false

        contentDescription = context.resources.getString(StringRes2.accessibility_like)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration here is paired with unregistration on detach, so events reach only attached
        // buttons.
        MediaEventManager.get().register(this)
    }

    override fun onDetachedFromWindow() {
        MediaEventManager.get().unRegister(this)
        super.onDetachedFromWindow()
    }

    override fun onAudioChanged() {
        super<MediaEventListener>.onAudioChanged()
    }

    override fun onLikeClicked() {
        updateLikeState()
    }

    override fun onVideoStopped() {
        super<MediaEventListener>.onVideoStopped()
    }

    fun setILikeData(iLikeData: ILikeData) {
        likeData = iLikeData
    }

    /**
     * Nothing happens until setILikeData has been called. When getMyLikeSize returns 0, isMyLike
     * is never consulted and the button becomes unselected.
     */
    fun updateLikeState() {
        likeData?.let {
            val isFavorite = ItemCacheRemover.getMyLikeSize() > 0 && ItemCacheRemover.isMyLike(it.getLikeId())
            isSelected = isFavorite
        }
    }

    fun onClickLikeButton(isSelected : Boolean){
        // Any running animation is cancelled first, so the new set starts from a clean state.
        // Selection is set before the animation starts, so the matching heart is shown while it
        // runs.
        vComponent.clearAnimation()
        if(isSelected){
            this.isSelected = true
            vComponent.startAnimation(coreOnAnimSet)
        }else {
            this.isSelected = false
            vComponent.startAnimation(coreOffAnimSet)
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
     * The button is its own component for the AnimatedButton defaults.
     */
    override val component: ButtonComponent
        get() = this

    override val coreOffAnimSet: AnimationSet
        get() = super<AnimatedButton>.coreOffAnimSet

    override val coreOnAnimSet: AnimationSet
        get() = super<AnimatedButton>.coreOnAnimSet

    override fun getObject(): Any {
        return this
    }

}
