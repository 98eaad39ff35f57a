/*
 * Its properties and setters store a value and pass it on. Text, icons and tint go to the inner
 * label, while background colour, border colour and corner type rebuild a GradientDrawable face
 * through updateBackground. A style resource supplies the face colour from its android:background,
 * and applyFace picks the style by the selected state. The apply methods read from a caller's
 * TypedArray by index and fall back to the given default for a missing or out-of-range value.
 */
package com.tool.component

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import unnamed.ButtonSize
import unnamed.ButtonType
import unnamed.CornerType
import unnamed.LegacyButtonSize

/**
 * The app's button: a label with an icon before and after it ([vComponent]), centred in a frame
 * so that the label's animations may reach past the button's bounds. The label takes the
 * button's states (selected, enabled, pressed).
 */
open class ButtonComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val vComponent: AppCompatTextView = AppCompatTextView(context).apply {
        gravity = Gravity.CENTER
        // Draws the parent's pressed, selected and enabled states, so its text colour and icon
        // tint follow the button.
        isDuplicateParentStateEnabled = true
    }

    var text: CharSequence?
        get() = vComponent.text
        /**
         * JvmName keeps this setter from clashing on the JVM with the setText function below,
         * which Java callers use.
         */
        @JvmName("assignText") set(value) {
            vComponent.text = value
        }

    fun setText(value: CharSequence?) {
        text = value
    }

    var type: ButtonType = ButtonType.None

    /** A style whose android:background colours a solid button's face. */
    var normalSetRes: Int = 0
        /**
         * Renamed against the same clash with setNormalSetRes, which also repaints; assigning the
         * property alone does not.
         */
        @JvmName("assignNormalSetRes") set

    /** A style whose android:background colours the face while the button is selected. */
    private var selectedSetRes: Int = 0

    var cornerType: CornerType = CornerType.Default
        /**
         * Renamed against setCornerType; every assignment rebuilds the face, though only once a
         * colour is set.
         */
        @JvmName("assignCornerType") set(value) {
            field = value
            updateBackground()
        }

    var backgroundColor: ColorStateList? = null
        set(value) {
            // Any assignment, null included, rebuilds the face, but with both colours null
            // updateBackground returns and the last face stays drawn.
            field = value
            updateBackground()
        }

    var borderColor: ColorStateList? = null
        set(value) {
            field = value
            updateBackground()
        }

    init {
        addView(vComponent, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        // Reads android:text from the layout attributes, giving null with no attributes or no
        // text.
        text = a.getText(0)
        a.recycle()
    }

    /** Sets the icons before and after the label; 0 leaves that side empty. */
    fun setCompoundDrawables(@DrawableRes start: Int, @DrawableRes end: Int) {
        // Icons take their natural size and follow layout direction, so start is the left side in
        // a left-to-right layout.
        setCompoundDrawables(
            if (start == 0) null else ContextCompat.getDrawable(context, start),
            if (end == 0) null else ContextCompat.getDrawable(context, end)
        )
    }

    fun setCompoundDrawables(start: Drawable?, end: Drawable?) {
        vComponent.setCompoundDrawablesRelativeWithIntrinsicBounds(start, null, end, null)
    }

    fun setCompoundDrawableTintList(tint: ColorStateList?) {
        vComponent.compoundDrawableTintList = tint
    }

    var compoundDrawableTintList: ColorStateList?
        get() = vComponent.compoundDrawableTintList
        @JvmName("assignCompoundDrawableTintList") set(tint) {
            setCompoundDrawableTintList(tint)
        }

    /** The face of the style's android:background (normal) or, while selected, of [selectedSetRes]'s. */
    fun setNormalSetRes(res: Int) {
        normalSetRes = res
        applyFace()
    }

    fun setSelectedSetRes(res: Int) {
        selectedSetRes = res
        applyFace()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Repaints only when a selected style exists; otherwise selection leaves the face alone.
        if (selectedSetRes != 0) applyFace()
    }

    private fun applyFace() {
        // Falls back to the normal style when the button is not selected or no selected style is
        // set; with neither set, it returns and keeps the current face.
        val res = if (isSelected && selectedSetRes != 0) selectedSetRes else normalSetRes
        if (res == 0) return
        val style = context.obtainStyledAttributes(res, intArrayOf(android.R.attr.background))
        // Goes through the property setter, so the face is rebuilt with the new colour.
        backgroundColor = style.getColorStateList(0)
        style.recycle()
    }

    fun setCornerType(type: CornerType) {
        cornerType = type
    }

    /** The button's smallest width and height, from an index of [ButtonSize]. */
    fun applySize(a: TypedArray, index: Int, default: ButtonSize) {
        // A stored value past the last entry falls back to the default size instead of failing.
        val size = ButtonSize.entries.getOrElse(a.getInt(index, default.ordinal)) { default }
        setMinSize(size.dp)
    }

    fun applyButtonSize(a: TypedArray, index: Int, default: ButtonSize) = applySize(a, index, default)

    fun applyLegacySize(a: TypedArray, index: Int, default: LegacyButtonSize) {
        val size = LegacyButtonSize.entries.getOrElse(a.getInt(index, default.ordinal)) { default }
        setMinSize(size.dp)
    }

    /** The size at [index] (else the entry at [defaultSize]); a solid button takes its face from [normalSetRes]. */
    fun setButtonTypeValues(a: TypedArray, index: Int, type: ButtonType, defaultSize: Int) {
        applySize(a, index, ButtonSize.entries[defaultSize])
        // Only a SolidIcon button with a normal style takes that style's colour here; other types
        // keep their face.
        if (type == ButtonType.SolidIcon && normalSetRes != 0) {
            val style = context.obtainStyledAttributes(normalSetRes, intArrayOf(android.R.attr.background))
            backgroundColor = style.getColorStateList(0)
            style.recycle()
        }
    }

    /** Padding on all sides; a negative value (the default) leaves it as it is. */
    fun applyPadding(a: TypedArray, index: Int, default: Int) {
        val p = a.getDimensionPixelSize(index, default)
        if (p >= 0) setPadding(p, p, p, p)
    }

    fun applyPaddingLeft(a: TypedArray, index: Int, default: Int) {
        val p = a.getDimensionPixelSize(index, default)
        // These set the physical left or right padding, not start or end, and keep the other three
        // sides as they are.
        if (p >= 0) setPadding(p, paddingTop, paddingRight, paddingBottom)
    }

    fun applyPaddingRight(a: TypedArray, index: Int, default: Int) {
        val p = a.getDimensionPixelSize(index, default)
        if (p >= 0) setPadding(paddingLeft, paddingTop, p, paddingBottom)
    }

    fun applyCornerType(a: TypedArray, index: Int, default: CornerType) {
        cornerType = CornerType.entries.getOrElse(a.getInt(index, default.ordinal)) { default }
    }

    private fun setMinSize(dp: Int) {
        // With 40 dp on a density of 2.625, the minimum width and height both become 105 px.
        val px = (dp * resources.displayMetrics.density).toInt()
        minimumWidth = px
        minimumHeight = px
    }

    /** A face of the background and border colours, rounded for [CornerType.Round]; none while both are unset. */
    private fun updateBackground() {
        val fill = backgroundColor
        val border = borderColor
        if (fill == null && border == null) return
        background = GradientDrawable().apply {
            color = fill
            // The border is at least 1 px: a density of 2.75 gives 2 px, and 0.75 gives 1 px.
            if (border != null) setStroke(resources.displayMetrics.density.toInt().coerceAtLeast(1), border)
            cornerRadius = when (cornerType) {
                // Radii are in dp times density, so RoundRect on a density of 3 gets 12 px.
                CornerType.Round -> 1000f
                CornerType.RoundRect -> 4f
                else -> 0f
            } * resources.displayMetrics.density
        }
    }
}
