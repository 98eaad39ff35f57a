/*
 * Draws the header bar of a history list and switches it between normal and edit mode. The edit
 * mode is kept in the edit button's selected flag. setAsEditMode writes that flag, then
 * updateEditState changes the button label, resets the remove-selected button's colors and shows
 * or hides the button group. Each click sends a reacting log event and is then passed to the
 * HistoryListener or to the PresenterContext's screen. Until initView runs, and again after the
 * view is detached, the listener and callback are null, so clicks pass nothing on.
 */
package com.minolio.base.presentation.history.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.analytics.reacting.dao.ReactingLogData
import unnamed.ColorRes
import unnamed.HistoryHeaderBinding
import unnamed.HistoryListener
import unnamed.LayoutUtils
import unnamed.LogBuilder
import unnamed.PresenterContext
import unnamed.ReactingLogger2
import unnamed.ReactingUnitText
import unnamed.ResourceUtils
import unnamed.StringRes2

class HistoryHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: HistoryHeaderBinding

    init {
        // A clickable view consumes the touches it receives, so touches on the header do not reach
        // the views beneath it.
        isClickable = true
        binding = HistoryHeaderBinding.inflate(LayoutUtils.getInflater(this), this)

        binding.btnBack.setOnClickListener { onBackButtonClick(it) }
        binding.btnEdit.setOnClickListener { onEditButtonClick(it) }
        binding.btnRemoveSelected.setOnClickListener { onRemoveSelectedClick(it) }
        binding.btnRemoveAll.setOnClickListener { onRemoveAllClick(it) }

        // The header starts outside edit mode, with the button group hidden and the edit label
        // shown.
        setAsEditMode(false)
    }

    /**
     * This does not set btnEdit.isSelected, which onEditButtonClick reads; calling it directly can
     * leave the label and that flag out of step, while setAsEditMode keeps them together.
     */
    fun updateEditState(isEditMode: Boolean) {
        binding.btnEdit.setText(
            if (isEditMode) StringRes2.cancel else StringRes2.edit
        )
        if(isEditMode) {
            // A new edit session starts with nothing checked, so the remove-selected button is
            // drawn with its inactive colors.
            setSelectDeleteButtonActive(false)
        }
        binding.gpButtons.visibility = if (isEditMode) View.VISIBLE else View.GONE
    }

    private fun onBackButtonClick(v: View) {
        ReactingLogger2.sendReacting("t00060", reactingLogData, arrayOf(ReactingUnitText("tarea_addt_val", "뒤로가기")))
        bridgeCallback?.run {
            screen?.onBackPressed()
        }
    }

    private fun onEditButtonClick(v: View) {
        // The event is logged only when entering edit mode, not when cancelling it.
        if(!v.isSelected) {
            ReactingLogger2.sendReacting("t00060", reactingLogData, arrayOf(ReactingUnitText("tarea_addt_val", "편집")))
        }
        // This flips the selected flag before the next line reads it, so the listener gets the new
        // mode: unselected false becomes setAsEditMode(true), then onClickEditMode(true).
        setAsEditMode(!v.isSelected)
        editListener?.onClickEditMode(v.isSelected)
    }

    private fun onRemoveSelectedClick(v: View) {
        ReactingLogger2.sendReacting("t00060", reactingLogData, arrayOf(ReactingUnitText("tarea_addt_val", "선택삭제")))
        editListener?.onRemoveItems()
    }

    private fun onRemoveAllClick(v: View) {
        ReactingLogger2.sendReacting("t00060", reactingLogData, arrayOf(ReactingUnitText("tarea_addt_val", "전체삭제")))
        editListener?.onRemoveAll()
    }

    private var bridgeCallback: PresenterContext? = null
    private var reactingLogData: ReactingLogData? = null
    private var editListener: HistoryListener? = null

    fun initView(bridgeCallback: PresenterContext, editListener: HistoryListener) {
        this@HistoryHeaderView.bridgeCallback = bridgeCallback
        // The log data is built once here and shared by all four click handlers.
        this@HistoryHeaderView.reactingLogData = LogBuilder.createBuilder(bridgeCallback, "00042_000000455", unit = ReactingLogData.UnitData("text")).get()
        this@HistoryHeaderView.editListener = editListener
    }

    /**
     * The references are cleared before the super call; if the view is attached again, initView
     * must be called again for clicks to be logged with data and passed on.
     */
    override fun onDetachedFromWindow() {
        bridgeCallback = null
        reactingLogData = null
        editListener = null
        super.onDetachedFromWindow()
    }

    fun setAsEditMode(editMode: Boolean) {
        binding.btnEdit.isSelected = editMode
        updateEditState(editMode)
    }

    fun setEditButtonVisibility(visible: Boolean) {
        binding.btnEdit.visibility = if(visible) View.VISIBLE else View.GONE
    }

    /**
     * Only the colors change here; the button stays clickable either way, and onRemoveItems shows
     * a toast when nothing is checked.
     */
    fun setSelectDeleteButtonActive(active: Boolean) {
        val btn = binding.btnRemoveSelected
        if(active) {
            btn.setBackgroundColor(ResourceUtils.getColor(ColorRes.primary))
            btn.setBorderColor(ResourceUtils.getColor(ColorRes.transparent))
            btn.setTextColor(Color.WHITE)
        }
        else {
            btn.setBackgroundColor(ResourceUtils.getColor(ColorRes.white))
            btn.setBorderColor(ResourceUtils.getColor(ColorRes.gray300))
            btn.setTextColor(ResourceUtils.getColor(ColorRes.gray700))
        }
    }
}
