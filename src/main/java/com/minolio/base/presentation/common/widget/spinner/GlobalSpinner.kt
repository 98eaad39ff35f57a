/*
 * Shows the selected item's text in a check box without a box and opens a ListPopupWindow on a
 * tap. The adapter holds the items and selectedPosition indexes them. The label is refreshed
 * whenever the list or the selection changes through this class. A pick dismisses the popup,
 * stores the selection, calls onItemPicked for subclasses and then tells the AdapterView listener.
 */
package com.minolio.base.presentation.common.widget.spinner

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.CompoundButton
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.ListPopupWindow
import com.minolio.base.presentation.common.widget.filter.FilterSpinnerAdapter

/**
 * A drop-down: shows the selected item's text with an arrow and, on a tap, lists the items in a
 * popup no taller than dropDownMaxHeight (0: as tall as the list); a pick selects the item.
 */
open class GlobalSpinner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** An item of the list, shown by its text. */
    interface SpinnerItem {
        val dispTxt: String?
    }

    /** The name that the admin test screens give [SpinnerItem]. */
    interface DisplayItem : SpinnerItem

    /** The list's items; each subclass draws them. */
    abstract class ItemAdapter : BaseAdapter() {
        var items: List<*> = emptyList<Any?>()
            set(value) {
                field = value
                // A new list tells an attached popup list to refresh.
                notifyDataSetChanged()
            }

        override fun getCount(): Int = items.size

        /**
         * Throws for a position outside the list; selectedItem uses getOrNull instead.
         */
        override fun getItem(position: Int): Any? = items[position]

        override fun getItemId(position: Int): Long = position.toLong()
    }

    /** The selected item's text; a check box without a box, so that a subclass can check it. */
    protected val label: CompoundButton = AppCompatCheckBox(context).apply {
        // No box is drawn, but the check state is still kept for CheckableSpinner.
        buttonDrawable = null
        // Not clickable, so taps reach this layout's click listener and onTap.
        isClickable = false
        gravity = Gravity.CENTER_VERTICAL
        textSize = 13f
    }

    /** Draws the items; a plain spinner shows each item's text. */
    var adapter: ItemAdapter? = FilterSpinnerAdapter()

    /** Told of each pick in the popup. */
    var onItemSelectedListener: AdapterView.OnItemSelectedListener? = null
        /**
         * The renamed JVM setter avoids a clash with setOnItemSelectedListener below, which has
         * the same signature.
         */
        @JvmName("assignOnItemSelectedListener") set

    fun setOnItemSelectedListener(listener: AdapterView.OnItemSelectedListener?) {
        onItemSelectedListener = listener
    }

    var dropDownMaxHeight: Int = 0

    var arrowIcon: Drawable? = null
        set(value) {
            field = value
            label.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, value, null)
        }

    /**
     * Not checked against the list: an index beyond it makes selectedItem null and the label
     * empty.
     */
    var selectedPosition: Int = 0
        private set

    init {
        addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        setOnClickListener { onTap() }
    }

    val selectedItem: Any?
        get() = adapter?.items?.getOrNull(selectedPosition)

    fun setDataList(list: List<*>?) {
        // The selection stays an index, so after a new list it may point at another item or at
        // none. Without an adapter the list is dropped.
        adapter?.items = list ?: emptyList<Any?>()
        updateLabel()
    }

    /** Selects the item without telling any listener. */
    fun setSelectionWithoutCallback(position: Int) {
        selectedPosition = position
        updateLabel()
    }

    private fun updateLabel() {
        label.text = selectedItem.let { (it as? SpinnerItem)?.dispTxt ?: it?.toString() }
    }

    protected open fun onTap() = showDropDown()

    /** Called after a pick in the popup has selected the item at position. */
    protected open fun onItemPicked(parent: AdapterView<*>?, view: View?, position: Int) = Unit

    fun showDropDown() {
        val adapter = adapter ?: return
        ListPopupWindow(context).apply {
            anchorView = this@GlobalSpinner
            setAdapter(adapter)
            isModal = true
            // Each item is measured without constraint so that the full list height can be added
            // up.
            val spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            val total = (0 until adapter.count).sumOf {
                adapter.getView(it, null, this@GlobalSpinner).apply { measure(spec, spec) }.measuredHeight
            }
            // The cap applies only when it is positive and below the total. Five 48-pixel items
            // make 240, so a cap of 200 sets the height, while a cap of 300 or 0 leaves the popup
            // at its default height.
            if (dropDownMaxHeight in 1 until total) height = dropDownMaxHeight
            setOnItemClickListener { parent, view, position, _ ->
                dismiss()
                setSelectionWithoutCallback(position)
                onItemPicked(parent, view, position)
                // The id passed on is the position, matching ItemAdapter.getItemId.
                onItemSelectedListener?.onItemSelected(parent, view, position, position.toLong())
            }
        }.show()
    }
}
