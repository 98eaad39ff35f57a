/*
 * A full-size overlay, hidden until opened, that shows one select box's choices over the option
 * bar. Subclasses supply the list adapter and act on a chosen position, and may also act on the
 * search field and on focus. The owner must set optionBarViewHelper before it is read. Opening
 * only makes the overlay visible; closing hides it and then passes the focus back.
 */
package com.minolio.feature.product.detail.presentation.optionbar.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.BaseSelectBoxAdapter
import unnamed.OptBarViewHelper
import unnamed.PdOptSelectBinding
import unnamed.SelectBoxListener

/**
 * The option bar's select layer over its boxes: the tapped box's list (or calendar), closed by its
 * close buttons or a choice. The chosen index goes to the box that opened it.
 */
abstract class BaseOptSelectLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding = PdOptSelectBinding.inflate(LayoutInflater.from(context), this)
    lateinit var optionBarViewHelper: OptBarViewHelper
    private var onSelectBoxEventListener: SelectBoxListener? = null

    /** The layer shows a calendar (true) or a list (false). */
    var isCalendarType = false
        private set

    init {
        binding.rvOption.layoutManager = LinearLayoutManager(context)
        binding.btnClose.setOnClickListener { closeSelectBoxLayout() }
        binding.btnCloseCalendar.setOnClickListener { closeSelectBoxLayout() }
        binding.etSearch.setOnClickListener { onSearchClick() }
        visibility = GONE
    }

    /** The list's adapter, made once the layer is on screen. */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Asked only while the list has no adapter, so a second attach keeps the first one; a null
        // answer leaves the list empty and is asked again on the next attach.
        if (binding.rvOption.adapter == null) binding.rvOption.adapter = getSelectBoxAdapter()
    }

    abstract fun getSelectBoxAdapter(): BaseSelectBoxAdapter<*>?

    abstract fun onOptionSelected(position: Int)

    open fun onSearchClick() {}

    /** Moves the accessibility focus back to the boxes (to the next one after a choice). */
    open fun moveAccessibilityFocus(isSelected: Boolean) {}

    fun setCalendarType(isCalendar: Boolean) {
        // Only records the flag; nothing here swaps the list for the calendar.
        isCalendarType = isCalendar
    }

    fun setOnSelectBoxEventListener(listener: SelectBoxListener?) {
        onSelectBoxEventListener = listener
    }

    fun getOnSelectBoxEventListener(): SelectBoxListener? = onSelectBoxEventListener

    fun openSelectBoxLayout() {
        visibility = VISIBLE
    }

    /**
     * The close buttons pass the default false, the no-choice case for moveAccessibilityFocus.
     */
    fun closeSelectBoxLayout(isSelected: Boolean = false) {
        visibility = GONE
        moveAccessibilityFocus(isSelected)
    }
}
