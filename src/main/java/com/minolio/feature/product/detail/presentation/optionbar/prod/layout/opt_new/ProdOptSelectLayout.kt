/*
 * Shows a product option picker as either a scrolling list or a calendar, chosen by the option
 * type passed to setOptionList. In list mode, setOptionList copies the stock items into
 * optionItems, loads them into a lazily built adapter and centers the current row; a tap comes
 * back through onOptionSelected. In calendar mode, a CalendarViewHelper is built from the data and
 * the stock service, and the select button sends its result to the listener. Both paths close the
 * layout, tell selectCallback and send a click log. setPDStockAction must run before calendar mode
 * or focus moves can use stock data.
 */
package com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

import androidx.recyclerview.widget.LinearLayoutManager

import com.minolio.feature.product.detail.presentation.optionbar.common.view.BaseOptSelectLayout

import unnamed.StockItem
import unnamed.ListUtils
import unnamed.IdRes
import unnamed.SelectBoxListener
import unnamed.OptionSelectBox
import unnamed.DtlInfoUtil
import unnamed.PdToast
import unnamed.StringRes2
import unnamed.ProdStockAction
import unnamed.DayItem
import unnamed.CalendarViewHelper
import unnamed.BaseSelectBoxAdapter
import unnamed.ProdSelectBoxAdapter

class ProdOptSelectLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseOptSelectLayout(context, attrs, defStyleAttr) {


    var selectCallback: SelectLayoutCallback? = null
    private var selectBoxAdapter: ProdSelectBoxAdapter? = null

    var optionType = 0

    val optionItems = arrayListOf<StockItem>()

    private var selectedOption = ""

    private var stockAction: ProdStockAction? = null

    /**
     * Handles the calendar select button. When completeSelected returns null or its second value
     * is true, nothing happens and the layout stays open. Otherwise the first value is kept as
     * selectedOption, so the next calendar built by setOptionList starts from it, and the third
     * value is sent to the listener as the chosen index.
     */
    private fun onSelectButtonClick(
        calendarViewHelper: CalendarViewHelper,
        optSelectLayout: ProdOptSelectLayout,
        onSelectBoxEventListener: SelectBoxListener?,
        it: View?
    ) {
        val selectedDateResult = calendarViewHelper.completeSelected()
        selectedDateResult?.let { completeSelectedResult ->
            if (completeSelectedResult.second) {
                return
            }
            optSelectLayout.sendClickLog("달력형_선택")

            completeSelectedResult.first.let { optSelectLayout.selectedOption = it }

            onSelectBoxEventListener?.onSelectedSelectBox(completeSelectedResult.third)
            optSelectLayout.closeSelectBoxLayout()

            optSelectLayout.selectCallback?.onItemSelected()

        }
    }

    /**
     * Centers the selected row in the list, using the first visible child's height as the row
     * height. Example: a list 600 px tall with 60 px rows gives an offset of 300 - 30 = 270 px. An
     * index of -1 scrolls to the top.
     */
    private fun scrollToSelectedPosition(
        selectedIndex: Int,
        optSelectLayout: ProdOptSelectLayout,
        linearLayoutManager: LinearLayoutManager
    ) {
        if (selectedIndex != -1) {
            val scrollToPos = selectedIndex
            val childAt = optSelectLayout.binding.rvOption.getChildAt(0)
            val scrollViewHeight = childAt?.height ?: 0
            val offset = (optSelectLayout.binding.rvOption.height / 2) - (scrollViewHeight / 2)
            linearLayoutManager.scrollToPositionWithOffset(scrollToPos, offset)
        } else {
            linearLayoutManager.scrollToPositionWithOffset(0, 0)
        }
    }

    private fun sendClickLog(unitTextValue: String) {
        optionBarViewHelper.sendReacting("t00060", DtlInfoUtil.getDefaultDtlInfo(unitTextValue = unitTextValue))
    }

    /**
     * Builds the adapter on first call and reuses it afterwards. setCallback, setShowAlarmBtn and
     * setOptionList reach the adapter through a null check, so they do not change it until this
     * method has created it.
     */
    override fun getSelectBoxAdapter(): BaseSelectBoxAdapter<*>? {
        if (selectBoxAdapter == null) {
            selectBoxAdapter =
                ProdSelectBoxAdapter(
                    this
                )
        }

        return selectBoxAdapter
    }

    // Moves accessibility focus to the option view at the selected box position, or the one after it when selected.
    override fun moveAccessibilityFocus(isSelected: Boolean) {
        val selectedBoxPosition = getSelectBoxAdapter()?.selectedBoxPosition ?: 0
        val index = if (isSelected) selectedBoxPosition + 1 else selectedBoxPosition
        val optionView: OptionSelectBox? = ListUtils.safeGet(stockAction?.optionViewList, index)
        if (optionView is View) {
            optionView.findViewById<View>(IdRes.rootView)
                ?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        }
    }

    /**
     * Stores the callback here and also passes it to the adapter, if one exists. The alarm
     * callback therefore only reaches an adapter that was built before this call.
     */
    fun setCallback(additionalCallback: SelectLayoutCallback) {
        selectCallback = additionalCallback
        selectBoxAdapter?.setCallback(additionalCallback)
    }

    /**
     * Type 2 shows the calendar, and every other type shows the list. In list mode, elements that
     * are not StockItem are dropped. If dataList is not an ArrayList, the views still switch but
     * the list and the listener keep their old state.
     */
    fun setOptionList(
        selectBoxPos: Int,
        selectedIndex: Int,
        initName: String?,
        dataList: Any?,
        selectBoxEventListener: SelectBoxListener?,
        optionType:Int
    ) {
        this.optionType = optionType

        when (optionType) {
            1 -> {
                binding.btnCloseCalendar.visibility = View.GONE
                binding.selectionLayout.visibility = View.VISIBLE
                binding.layoutCalendar.visibility = View.GONE
                binding.btnClose.visibility = View.VISIBLE
                setCalendarType(false)

                if (dataList is ArrayList<*>) {
                    setOnSelectBoxEventListener(selectBoxEventListener)

                    optionItems.clear()
                    for (item in dataList) {
                        if (item is StockItem) {
                            optionItems.add(item)
                        }
                    }

                    binding.initName.text = initName ?: ""

                    selectBoxAdapter?.initData(optionItems, selectBoxPos, selectedIndex)
                    selectBoxAdapter?.notifyDataSetChanged()

                    val linearLayoutManager = (binding.rvOption.layoutManager as LinearLayoutManager)
                    // Runs after the next layout pass, so the list and its first child have real
                    // heights when the scroll offset is computed.
                    binding.rvOption.post {
                        scrollToSelectedPosition(selectedIndex, this, linearLayoutManager)
                    }

                    binding.etSearch.clearFocus()
                }
            }

            2 -> {
                binding.btnCloseCalendar.visibility = View.VISIBLE
                binding.selectionLayout.visibility = View.GONE
                binding.layoutCalendar.visibility = View.VISIBLE
                binding.btnClose.visibility = View.GONE
                setCalendarType(true)

                // Index -1 means nothing is chosen, so the date kept from an earlier pick is
                // cleared before the calendar reads it.
                if (selectedIndex == -1){
                    selectedOption = ""
                }

                // The max date is looked up by select box position and falls back to an empty
                // string when the service, its list or the entry is missing.
                val calendarViewHelper: CalendarViewHelper = CalendarViewHelper(
                    binding.viewCalendar,binding.tvBuyTitle,binding.layoutOptionPrice,binding.tvOptionPrice,
                    dataList,
                    stockAction?.stockService?.getHolidayDataList(),
                    stockAction?.stockService?.getCalendarMaxdate()?.get(selectBoxPos)?: "",
                    selectedOption,
                    selectBoxPos
                )

                // Replaces any earlier listener, so the button always uses the helper built by the
                // latest call.
                binding.btnSelect.setOnClickListener {
                    onSelectButtonClick(calendarViewHelper,this,selectBoxEventListener,it)
                }
            }

            else -> {
                binding.btnCloseCalendar.visibility = View.GONE
                binding.selectionLayout.visibility = View.VISIBLE
                binding.layoutCalendar.visibility = View.GONE
                binding.btnClose.visibility = View.VISIBLE
                setCalendarType(false)

                if (dataList is ArrayList<*>) {
                    setOnSelectBoxEventListener(selectBoxEventListener)

                    optionItems.clear()
                    for (item in dataList) {
                        if (item is StockItem) {
                            optionItems.add(item)
                        }
                    }

                    binding.initName.text = initName ?: ""

                    selectBoxAdapter?.initData(optionItems, selectBoxPos, selectedIndex)
                    selectBoxAdapter?.notifyDataSetChanged()

                    val linearLayoutManager = (binding.rvOption.layoutManager as LinearLayoutManager)
                    binding.rvOption.post {
                        scrollToSelectedPosition(selectedIndex, this, linearLayoutManager)
                    }

                    binding.etSearch.clearFocus()
                }
            }

        }
    }

    fun setPDStockAction(data: ProdStockAction) {
        stockAction = data
    }

    fun setShowAlarmBtn(showAlarmBtn: Boolean) {
        selectBoxAdapter?.setShowAlarmBtn(showAlarmBtn)
    }

    override fun onSearchClick() {
        sendClickLog("옵션_검색")
    }

    /**
     * A DayItem that is not a working day shows a toast and reports -1 to the listener. In that
     * case the layout stays open and selectCallback is not called, but the click log is still
     * sent.
     */
    override fun onOptionSelected(position: Int) {
        var validPosition = position
        var isValidSelection = true

        if (position >= 0 && optionItems.size > 0) {
            val item = optionItems.get(position)
            if (item is DayItem) {
                isValidSelection = item.isWorkingDay
                if (!isValidSelection) {
                    PdToast.showPDToastNormal(context.getString(StringRes2.option_toast_select_no_holiday))
                    validPosition = -1 // -1로 초기화
                }
            }
        }

        getOnSelectBoxEventListener()?.onSelectedSelectBox(validPosition)

        if (isValidSelection) {
            closeSelectBoxLayout(true)

            selectCallback?.onItemSelected()
        }

        // Chooses the log label from optionType. Type 2, the calendar, and any other type use the
        // default dropdown label.
        val logStr = when (optionType) {
            1 -> {
                "희망발송일_선택"
            }

            3 -> {
                "추가구성상품_선택"
            }

            else -> {
                "드롭다운_선택"
            }
        }
        sendClickLog(logStr)
    }

    /**
     * Receives the completion of a selection and alarm requests for an item. The adapter receives
     * the same instance through setCallback.
     */
    interface SelectLayoutCallback {
        fun onItemSelected()
        fun onApplyAlarm(
            itemId: String?,
            uItemId: String?,
            siteNo: String?,
            salestrNo: String?
        )

    }
}
