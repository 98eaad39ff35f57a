package com.tool.titlebar

import android.content.Context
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

    private val callbacks = ArrayList<ButtonClickListener>()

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
        inflate(context, R.layout.view_global_titlebar, this)
        btnArrowBack = findViewById(R.id.btnArrowBack)
        lyBtnContainer = findViewById(R.id.lyBtnContainer)
        tvTitle = findViewById(R.id.tvTitle)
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
        data.title?.let { setTitle(it) }
        lyBtnContainer.removeAllViews()
        data.rightBtnList.forEach { addButton(it, data.btnData) }
    }

    /** Adds a button of this type at the end; a tap hands the type and data to the callbacks. */
    fun addButton(buttonType: String, data: Any?) {
        val button = if (buttonType == "CART") {
            TitleBarCartButton(context)
        } else {
            RippleButton(context).apply { text = buttonType }
        }
        button.setOnClickListener { dispatchClick(buttonType, data) }
        lyBtnContainer.addView(button)
    }

    private fun dispatchClick(buttonType: String, data: Any?) {
        callbacks.toList().forEach { it.onClickButton(buttonType, data) }
    }
}
