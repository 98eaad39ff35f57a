/*
 * Inflates the title bar layout into itself, then fills the title and the end row of buttons from
 * TitleBarData or from direct calls. Every tap, on the back arrow or on an added button, goes
 * through dispatchClick. That method first sends a reaction log when a content kind was given to
 * setReactingLogExtra, then calls the listeners added through addCallback, in the order they were
 * added. setData clears the row before adding, so calling it again replaces the buttons instead of
 * stacking them.
 */
package com.tool.titlebar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.minolio.base.R
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.presentation.common.widget.RippleButton
import com.minolio.base.presentation.titlebar.widget.TitleBarCartButton
import unnamed.ButtonClickListener
import unnamed.CommonType
import unnamed.CornerMode
import unnamed.LogBuilder
import unnamed.ReactingLogger2
import unnamed.ReactingUnitText
import unnamed.DisplayMallHolder
import unnamed.PresenterContext
import unnamed.TitleBarData
import unnamed.findViewTreeBridgeCallback

/**
 * A screen's title bar: the back arrow, the title and a row of buttons at the end. Each tap
 * reaches the callbacks as the button's type and data; the arrow's type is "BACK", and the
 * "CART" button shows the cart's count.
 */
open class GlobalTitleBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Kept in order of adding; adding the same listener twice makes it run twice, and this class
     * offers no way to remove one.
     */
    private val callbacks = ArrayList<ButtonClickListener>()
    /**
     * While this is null, taps are not logged, whatever commId holds.
     */
    private var commType: CommonType? = null
    private var commId: String? = null

    val btnArrowBack: View
    val lyBtnContainer: ViewGroup
    private val tvTitle: TextView

    /** The screen that holds the bar, or null outside any. */
    val bridgeCallback: PresenterContext?
        get() = findViewTreeBridgeCallback()

    /** The mall of the screen that holds the bar, else the mall on top. */
    val displayMall: DisplayMall
        get() = bridgeCallback?.displayMall ?: DisplayMallHolder.getTopDisplayMall()

    init {
        // Inflating attaches the layout's views to this bar, so the lookups below must come after
        // it; the vals have no initializers and must be assigned here.
        inflate(context, R.layout.view_global_titlebar, this)
        btnArrowBack = findViewById(R.id.btnArrowBack)
        lyBtnContainer = findViewById(R.id.lyBtnContainer)
        tvTitle = findViewById(R.id.tvTitle)
        // The arrow hands null as its data.
        btnArrowBack.setOnClickListener { dispatchClick("BACK", null) }
    }

    fun addCallback(listener: ButtonClickListener) {
        callbacks.add(listener)
    }

    fun setTitle(title: String?) {
        tvTitle.text = title
    }

    fun setTitle(@StringRes titleResId: Int) {
        tvTitle.setText(titleResId)
    }

    /** Shows the data's title (if it has one) and its buttons at the end, in place of those shown before. */
    fun setData(data: TitleBarData) {
        // A null title keeps the text already shown, whereas setTitle(null) would clear it.
        data.title?.let { setTitle(it) }
        lyBtnContainer.removeAllViews()
        // Buttons go to the end of the row in the map's iteration order.
        data.rightBtnMap.forEach { (type, btnData) -> addButton(type, btnData) }
    }

    /** The content (kind and id) that the logs of the bar's taps name. */
    fun setReactingLogExtra(commType: CommonType?, commId: String?) {
        this.commType = commType
        this.commId = commId
    }

    /** Rounds the bar's top corners (on a layer) or squares them. */
    fun setCornerMode(mode: CornerMode) {
        // density * 12 turns 12 dp into pixels, for example 36 px on a density of 3; every mode
        // other than ROUND gives square corners.
        val radius = if (mode == CornerMode.ROUND) resources.displayMetrics.density * 12 else 0f
        background = GradientDrawable().apply {
            setColor(Color.WHITE)
            // cornerRadii takes an x and y radius for top-left, top-right, bottom-right and
            // bottom-left in turn, so only the first four values, the top corners, are rounded.
            cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        }
    }

    /** Adds a button of this type at the end; a tap hands the type and data to the callbacks. */
    fun addButton(buttonType: String, data: Any?) {
        // Any type other than "CART" becomes a ripple button whose label is the type string
        // itself.
        val button = if (buttonType == "CART") {
            TitleBarCartButton(context)
        } else {
            RippleButton(context).apply { text = buttonType }
        }
        // Each listener captures its own type and data, so a tap hands back exactly what was
        // passed when that button was added.
        button.setOnClickListener { dispatchClick(buttonType, data) }
        lyBtnContainer.addView(button)
    }

    private fun dispatchClick(buttonType: String, data: Any?) {
        if (commType != null) {
            // Logged before any callback runs, with the tapped type as the extra value; commId may
            // be null here.
            ReactingLogger2.sendReacting("t00060", LogBuilder.createBuilder(this, "titlebar", commType, commId).get(),
                ReactingUnitText("tarea_addt_val", buttonType))
        }
        // Iterates over a copy, so a listener that adds another listener during a tap does not
        // disturb the loop, and the new listener is first called on the next tap.
        callbacks.toList().forEach { it.onClickButton(buttonType, data) }
    }
}
