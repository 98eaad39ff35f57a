/*
 * Applies theme data from label, UI-option, color and icon objects to Android text views,
 * spannables and custom components, setting fonts, sizes, colors, backgrounds, corner radii and
 * compound icons. The public setTheme overloads hand work to private helpers:
 * AppCompatTextView.setTheme builds the background and then the icon, while
 * GlobalComponent.setTheme also sets text styling and a fixed height before placing the icon. A
 * weak map shared across calls holds at most one medium-weight watcher per TextView. Icons from a
 * URL arrive later through an ImageLoader callback, while resource icons are set at once.
 */
package com.minolio.base.data.entity.themeset

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.util.TypedValue
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat

import android.content.res.ColorStateList

import com.tool.component.GlobalComponent
import com.tool.component.LabelComponent

import java.util.WeakHashMap

import kotlin.math.roundToInt

import unnamed.DimenRes
import unnamed.DimenUtils
import unnamed.FontUtils
import unnamed.IconSize
import unnamed.ImageLoadKey
import unnamed.ImageLoader
import unnamed.RectStyle
import unnamed.UiBackground
import unnamed.UiOptionSize
import unnamed.applyAbsoluteSize
import unnamed.applyBold
import unnamed.applyColor
import unnamed.applyCustomFont
import unnamed.applyMedium
import unnamed.setBold
import unnamed.toColorIntSafe
import unnamed.toRippleDrawable

/**
 * Styles only the range from startIndex to endIndex. A custom font takes precedence over weight,
 * and bold wins when both isBold and isMedium are set. Size is applied only when fontSize is
 * non-null, but color is always applied.
 */
fun LabelInfo.setTheme(spannable: Spannable, startIndex: Int, endIndex: Int, unit: Int = TypedValue.COMPLEX_UNIT_SP) {
    if (!isCustomFont) {
        if (isBold) {
            spannable.applyBold(startIndex, endIndex)
        } else if (isMedium) {
            spannable.applyMedium(startIndex, endIndex)
        }
    } else {
        spannable.applyCustomFont(fontStyle, startIndex, endIndex)
    }

    fontSize?.let { spannable.applyAbsoluteSize(it, startIndex, endIndex, unit) }
    spannable.applyColor(textColor.toColorIntSafe(), startIndex, endIndex)
}

/** The medium watcher that setTheme put on each text view, so that the next theme replaces it. */
private val mediumWatchers = WeakHashMap<TextView, TextWatcher>()

fun LabelInfo.setTheme(textView: TextView?, unit: Int) {
    textView?.run {
        mediumWatchers.remove(this)?.let { removeTextChangedListener(it) }
        if (!isCustomFont) {
            if (isMedium) {
                setBold(false)
                // Medium weight is reapplied to the Editable after every text change.
                // setBold(false) first clears any bold left over, and because the watcher fires
                // only on later edits, text already shown is not restyled until it changes.
                mediumWatchers[this] = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        s?.let {
                            it.applyMedium()
                        }

                        // Invalidates the outer view captured by run, not the watcher, so that the
                        // span change is redrawn.
                        this@run.invalidate()
                    }
                }.also { addTextChangedListener(it) }
            } else {
                setBold(isBold)
            }
        } else {
            // A custom font replaces weight handling completely, with style NORMAL, so isBold and
            // isMedium are ignored on this path.
            setTypeface(FontUtils.getFontTypeface(fontStyle), Typeface.NORMAL)
        }

        // A null fontSize keeps the view's current size. With unit COMPLEX_UNIT_SP and fontSize
        // 14, the text becomes 14sp.
        fontSize?.let {
            setTextSize(unit, it.toFloat())
        }

        textColor?.let {
            setTextColor(it.toColorIntSafe())
        }

        // The tint covers every compound drawable of the view, whichever side it sits on.
        iconTintColor?.let {
            TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(it.toColorIntSafe()))
        }
    }
}

fun UiOption.setTheme(component: LabelComponent) {
    component.setLabelDivision(size)
    // The corner type is set only when it differs from the current one.
    if (component.getCornerType() != rectStyle) {
        component.setCornerType(rectStyle)
    }
    component.setBackground(background, mainColor)
    component.setTextColor(textColor)
}

fun ColorInfo.setTheme(view: TextView) {
    view.setBackgroundColor(mainColor)
    view.setTextColor(textColor)
}

fun IconOption?.setTheme(component: LabelComponent) {
    val icon = this
    // This is true when the receiver is null (null != false) or when isEmpty() returns true; both
    // cases clear the icons.
    if (icon?.isEmpty() != false) {
        component.setCompoundDrawables(null, null)
    } else if (!icon.iconUrl.isNullOrEmpty()) {
        // The drawable loads asynchronously, so the icon appears only when the callback runs and
        // goes right or left according to iconDirection.
        ImageLoader.loadImage(
            ImageLoadKey(IconOption::class.java, "setData"),
            700,
            icon.iconUrl,
            component
        ) { drawable ->
            if (icon.iconDirection == IconOption.IconDirection.RIGHT) {
                component.setCompoundDrawables(null, drawable)
            } else {
                component.setCompoundDrawables(drawable, null)
            }
        }
    } else if (icon.iconDirection == IconOption.IconDirection.RIGHT) {
        // A resource icon is passed with 0 for the unused side.
        component.setCompoundDrawables(0, icon.iconResId)
    } else {
        component.setCompoundDrawables(icon.iconResId, 0)
    }

    // A non-empty tint string sets the tint, and an empty string clears it.
    icon?.iconTintColor?.let {
        if (it.isNotEmpty()) {
            component.setCompoundDrawableTintList(ColorStateList.valueOf(it.toColorIntSafe()))
        } else {
            component.setCompoundDrawableTintList(null)
        }
    } ?: let {
        component.setCompoundDrawableTintList(null)
    }
}

fun AppCompatTextView.setTheme(uiOption: UiOption?, iconOption: IconOption?, isBgRipple: Boolean) {
    setAppCompatTextViewBackground(uiOption, isBgRipple)
    // When uiOption is null, the background is left unchanged and the icon is sized as Medium.
    val size = uiOption?.size ?: UiOptionSize.Medium
    setAppCompatTextViewIcon(size, iconOption)
}

fun GlobalComponent.setTheme(uiOption: UiOption?, iconOption: IconOption?, isBgRipple: Boolean) {
    setAppCompatTextViewBackground(uiOption, isBgRipple)
    setGlobalComponentText(uiOption)
    val size: Int
    val iconSize: IconSize
    // A null uiOption falls to the else branch. For example, Large gives a height of lc_size_l_old
    // with IconSize.XS, while Small and Medium both use XXS.
    when (uiOption?.size) {
        UiOptionSize.Small -> {
            size = resources.getDimensionPixelSize(DimenRes.lc_size_s_old)
            iconSize = IconSize.XXS
        }
        UiOptionSize.Medium -> {
            size = resources.getDimensionPixelSize(DimenRes.lc_size_m_old)
            iconSize = IconSize.XXS
        }
        UiOptionSize.Large -> {
            size = resources.getDimensionPixelSize(DimenRes.lc_size_l_old)
            iconSize = IconSize.XS
        }
        else -> {
            size = resources.getDimensionPixelSize(DimenRes.lc_size_m_old)
            iconSize = IconSize.XXS
        }
    }
    // The height is forced even when uiOption is null, in that case to the medium size.
    updateLayoutParams {
        height = size
    }
    val iconThemeSize: UiOptionSize = uiOption?.size ?: UiOptionSize.Medium
    setGlobalComponentIcon(iconThemeSize, iconSize, iconOption)
}

/**
 * AppCompatTextView 스타일 세팅
 */
private fun AppCompatTextView.setAppCompatTextViewBackground(uiOption: UiOption?, isUseRipple: Boolean? = true) {
    // A null uiOption leaves the existing background untouched.
    uiOption?.run {
        val drawable = GradientDrawable()
        val colorStateList = ColorStateList.valueOf(mainColor)
        // solid 배경이면 배경색을 mainColor로, 아니면 흰 배경에 테두리만 1dp
        if (background == UiBackground.Solid) {
            drawable.setColor(colorStateList)
            drawable.setStroke(0, 0)
        } else {
            // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
            drawable.setColor(-1)
            // One dp is converted to pixels and rounded. At density 2.625 this gives 2.625, which
            // rounds to 3 px.
            drawable.setStroke(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, this@setAppCompatTextViewBackground.resources.displayMetrics).roundToInt(), colorStateList)
        }
        // rectStyle
        val radius = when (rectStyle) {
            RectStyle.Square -> 0f
            RectStyle.Rounded -> {
                when (size) {
                    UiOptionSize.Large -> resources.getDimensionPixelSize(DimenRes.lc_corner_radius_l_old).toFloat()
                    UiOptionSize.Medium -> resources.getDimensionPixelSize(DimenRes.lc_corner_radius_m_old).toFloat()
                    UiOptionSize.Small -> resources.getDimensionPixelSize(DimenRes.lc_corner_radius_s_old).toFloat()
                }
            }
            // radius를 높이값으로
            else -> {
                when (size) {
                    UiOptionSize.Large -> resources.getDimensionPixelSize(DimenRes.lc_size_l_old) / 2f
                    UiOptionSize.Medium -> resources.getDimensionPixelSize(DimenRes.lc_size_m_old) / 2f
                    UiOptionSize.Small -> resources.getDimensionPixelSize(DimenRes.lc_size_s_old) / 2f
                }
            }
        }
        drawable.cornerRadius = radius
        // 적용
        this@setAppCompatTextViewBackground.background = if (isUseRipple == true) {
            drawable.toRippleDrawable(context)
        } else {
            drawable
        }
    }
}

private fun getComponentDrawable(drawable: Drawable?, iconSize: Int): Drawable? {
    // Scales the drawable to iconSize pixels high and keeps its aspect ratio. An intrinsic size of
    // 48x24 with iconSize 36 gives width 48/24*36 = 72.
    drawable?.setBounds(0, 0, (drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat() * iconSize).roundToInt(), iconSize)
    return drawable
}

/**
 * AppCompatTextView 아이콘 세팅
 */
private fun AppCompatTextView.setAppCompatTextViewIcon(sizeUiOption: UiOptionSize, iconOption: IconOption?) {
    // 아이콘 및 아이콘 Padding을 위함
    var isSetPadding = false

    // 아이콘
    run {
        // This return leaves the whole function, because run is inline, so the padding step below
        // is skipped too.
        if (iconOption == null) {
            setCompoundDrawables(null, null, null, null)
            return
        }

        // The tint is set before any drawable, so icons set later, including the async one, show
        // it.
        if (!iconOption.iconTintColor.isNullOrEmpty()) {
            TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(iconOption.iconTintColor.toColorIntSafe()))
        } else {
            TextViewCompat.setCompoundDrawableTintList(this, null)
        }

        // The URL path uses the loaded drawable's intrinsic bounds, not the per-size default
        // below. Only this path sets isSetPadding.
        if (!iconOption.iconUrl.isNullOrEmpty()) {
            ImageLoader.loadImage(ImageLoadKey(IconOption::class.java, "setAppCompatTextViewIcon"), 700, iconOption.iconUrl, this) { drawable ->
                if (iconOption.iconDirection == IconOption.IconDirection.RIGHT) {
                    this@setAppCompatTextViewIcon.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                } else {
                    this@setAppCompatTextViewIcon.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                }
            }
            // Padding is decided right away, when compoundDrawables still hold whatever was
            // present before the async load completes.
            isSetPadding = true
        } else if (iconOption.iconResId != 0) {
            // The default icon height is 16, 14 or 12 dp by size, converted to pixels and rounded.
            val defaultIconSize = when (sizeUiOption) {
                UiOptionSize.Large -> 16f
                UiOptionSize.Medium -> 14f
                UiOptionSize.Small -> 12f
            }.let {
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, it, context.resources.displayMetrics)
            }.roundToInt()
            // A resource that fails to load gives null, which clears that side instead of
            // throwing.
            val componentDrawable = try {
                ResourcesCompat.getDrawable(context.resources, iconOption.iconResId, null)?.let { getComponentDrawable(it, defaultIconSize) }
            } catch (e: Exception) {
                null
            }
            if (iconOption.iconDirection == IconOption.IconDirection.RIGHT) {
                setCompoundDrawables(null, null, componentDrawable, null)
            } else {
                setCompoundDrawables(componentDrawable, null, null, null)
            }
        } else {
            setCompoundDrawables(null, null, null, null)
        }
    }

    // 아이콘 Padding (텍스트 없이 아이콘만 있으면 0)
    if (isSetPadding) {
        val drawables = compoundDrawables
        // The gap between icon and text is 0 when there is no text and at least one compound
        // drawable is present. Otherwise it is the dimension for the size.
        val iconLabelPadding = if (text.isNullOrEmpty() && drawables.isNotEmpty() && drawables.any { it != null }) {
            0
        } else {
            when (sizeUiOption) {
                UiOptionSize.Large -> resources.getDimensionPixelSize(DimenRes.lc_compound_drawable_padding_l)
                UiOptionSize.Medium -> resources.getDimensionPixelSize(DimenRes.lc_compound_drawable_padding_m)
                UiOptionSize.Small -> resources.getDimensionPixelSize(DimenRes.lc_compound_drawable_padding_s)
            }
        }
        compoundDrawablePadding = iconLabelPadding
    }
}

/**
 * GlobalComponent 스타일 세팅
 */
private fun GlobalComponent.setGlobalComponentText(uiOption: UiOption?) {
    // A null uiOption leaves the text color, text size and padding unchanged.
    uiOption?.run {
        setTextColor(ColorStateList.valueOf(this.textColor))
        val textSize = when (size) {
            UiOptionSize.Large -> 12f
            UiOptionSize.Medium -> 11f
            UiOptionSize.Small -> 11f
        }
        // The size is in DIP, not SP, so it does not follow the user's font-scale setting. Large
        // gives 12 and the other sizes give 11.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
        // Horizontal padding is 8 dp for Large and 6 dp otherwise, converted with DimenUtils.
        // Vertical padding is forced to 0.
        val paddingHorizontal = when (size) {
            UiOptionSize.Large -> 8
            UiOptionSize.Medium -> 6
            UiOptionSize.Small -> 6
        }.let {
            DimenUtils.dpToPx(context, it)
        }
        setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
    }
}

/**
 * GlobalComponent 아이콘 세팅
 */
private fun GlobalComponent.setGlobalComponentIcon(sizeUiOption: UiOptionSize, iconSize: IconSize, iconOption: IconOption?) {
    // 아이콘 및 아이콘 Padding을 위함
    var isSetPadding = false

    // 아이콘
    run {
        // Returning here exits the whole function, as in the AppCompatTextView version, and skips
        // the padding step.
        if (iconOption == null) {
            setCompoundDrawables(null, null, null, null)
            return
        }

        // The tint is applied before the drawable is chosen, and a null or empty tint string
        // clears any earlier tint.
        if (!iconOption.iconTintColor.isNullOrEmpty()) {
            TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(iconOption.iconTintColor.toColorIntSafe()))
        } else {
            TextViewCompat.setCompoundDrawableTintList(this, null)
        }

        if (!iconOption.iconUrl.isNullOrEmpty()) {
            // The icon loads asynchronously and uses the drawable's intrinsic bounds, placed
            // according to iconDirection.
            ImageLoader.loadImage(ImageLoadKey(IconOption::class.java, "setGlobalComponentIcon"), 700, iconOption.iconUrl, this) { drawable ->
                if (iconOption.iconDirection == IconOption.IconDirection.RIGHT) {
                    this@setGlobalComponentIcon.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                } else {
                    this@setGlobalComponentIcon.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                }
            }
            isSetPadding = true
        } else if (iconOption.iconResId != 0) {
            // Resource icons are sized by setComponentIconSize with the IconSize chosen in
            // setTheme, rather than by getComponentDrawable.
            setComponentIconSize(iconSize)
            if (iconOption.iconDirection == IconOption.IconDirection.RIGHT) {
                // A failed resource lookup yields null, so the right slot is cleared instead of an
                // exception escaping.
                setCompoundDrawables(null, null, try {
                    ResourcesCompat.getDrawable(context.resources, iconOption.iconResId, null)
                } catch (e: Exception) {
                    null
                }, null)
            } else {
                setCompoundDrawables(try {
                    ResourcesCompat.getDrawable(context.resources, iconOption.iconResId, null)
                } catch (e: Exception) {
                    null
                }, null, null, null)
            }
        } else {
            // An icon option with no URL and a resource id of 0 removes all compound drawables.
            setCompoundDrawables(null, null, null, null)
        }
    }

    // 아이콘 Padding (텍스트 없이 아이콘만 있으면 0)
    if (isSetPadding) {
        val drawables = compoundDrawables
        // This uses the same zero-gap rule as the AppCompatTextView helper, reading whatever
        // drawables are present at this moment.
        val iconLabelPadding = if (text.isNullOrEmpty() && drawables.isNotEmpty() && drawables.any { it != null }) {
            0
        } else {
            when (sizeUiOption) {
                UiOptionSize.Large -> resources.getDimensionPixelSize(DimenRes.lc_compound_drawable_padding_l)
                UiOptionSize.Medium -> resources.getDimensionPixelSize(DimenRes.lc_compound_drawable_padding_m)
                UiOptionSize.Small -> resources.getDimensionPixelSize(DimenRes.lc_compound_drawable_padding_s)
            }
        }
        compoundDrawablePadding = iconLabelPadding
    }
}
