/*
 * Drives one step of a product option bar: a select box that shows either a placeholder or the
 * chosen option's text, placed at index selectBoxPos among the boxes in
 * prodStockAction.optionViewList. Its group name and choice type come from the stock service's
 * group data at that same index. The full constructor binds the view, stores the collaborators and
 * then calls initData with -1, so the box starts with nothing selected. A tap on the name is
 * refused with a toast while the previous box has no selection. Otherwise the tap goes to the
 * listener, along with the item list that initData stored as view tags. When a choice arrives in
 * onSelectedSelectBox, the box refreshes itself, rebuilds and clears every later box from the
 * option texts up to this one and, on the last box, passes the chosen item to the listener.
 */
package com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR

import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.ProdOptBarViewHelper

import unnamed.ColorRes
import unnamed.DrawableRes
import unnamed.DtlInfoUtil
import unnamed.IdRes
import unnamed.LayoutRes2
import unnamed.OnPdOptHeaderListener
import unnamed.OptionItem
import unnamed.OptionSelectBox
import unnamed.PdToast
import unnamed.ProdOptHeaderTextSelectBoxBinding
import unnamed.ProdStockAction
import unnamed.ProdType
import unnamed.StockItem
import unnamed.StringRes2

class ProdOptHeaderTextSelectBox : FrameLayout, OptionSelectBox {
    private val binding: ProdOptHeaderTextSelectBoxBinding

    private lateinit var prodOptBarViewHelper: ProdOptBarViewHelper
    private lateinit var prodStockAction: ProdStockAction
    private lateinit var onPdOptHeaderListener: OnPdOptHeaderListener

    /**
     * Zero-based index of this box in the option chain; index 0 has no previous box to wait for.
     */
    private var selectBoxPos  = 0

    private lateinit var optionTxt: String
    private lateinit var optionType: String
    private lateinit var groupTxt: String
    private lateinit var initName: String
    private lateinit var optionMap: LinkedHashMap<String, OptionItem>

    private var prevOptionBox: OptionSelectBox? = null
    /**
     * -1 means nothing is chosen; the next box reads this through getPrevOption to decide whether
     * its own step is open yet.
     */
    override var selectedIdx = 0
        private set

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(getContext()),
            LayoutRes2.layout_pd_opt_header_text_select_box,
            this,
            true
        ) as ProdOptHeaderTextSelectBoxBinding
        // Starts with no selection until initData assigns an index.
        selectedIdx = -1
    }

    constructor(
        context: Context,
        prodOptBarViewHelper: ProdOptBarViewHelper,
        prodStockAction: ProdStockAction,
        optionMap: LinkedHashMap<String, OptionItem>,
        selectBoxPos: Int,
        listener: OnPdOptHeaderListener
    ) : this(context) {
        binding.setVariable(BR.vm, this)

        // setup has to run before initData, because initData reads initName, selectBoxPos and
        // prodStockAction.
        setup(prodOptBarViewHelper, prodStockAction, selectBoxPos, listener)
        this.initData(optionMap, -1)
    }

    private fun setup(
        prodOptBarViewHelper: ProdOptBarViewHelper,
        prodStockAction: ProdStockAction,
        selectBoxPos: Int,
        listener: OnPdOptHeaderListener
    ) {
        this.prodOptBarViewHelper = prodOptBarViewHelper
        this.prodStockAction = prodStockAction
        this.selectBoxPos = selectBoxPos
        this.onPdOptHeaderListener = listener

        // getOrNull gives null when selectBoxPos is past the end of the group list, and then
        // optionType and groupTxt are not assigned here.
        val groupData = prodStockAction.stockService.getGroupDataList().getOrNull(selectBoxPos)
        if (groupData != null) {
            optionType = groupData.choiceType
            groupTxt = groupData.groupName
        }

        // Placeholder text: the select label followed by the group name in parentheses, so a group
        // named Size gives the label then "(Size)".
        this.initName = String.format("%s(%s)", context.getString(StringRes2.select), groupTxt)
    }

    private fun getPrevOption(): OptionSelectBox? {
        // For index 0 this yields -1 and no box is returned; for index 2 it returns the box at
        // index 1.
        val prevBoxPos = if (selectBoxPos - 1 < 0) -1 else selectBoxPos - 1

        return if (prevBoxPos != -1) {
            prodStockAction.optionViewList.get(prevBoxPos) as OptionSelectBox
        } else null
    }

    fun getSelectBoxPosition(): Int {
        return selectBoxPos
    }

    override fun getOptionTxt(): String {
        return optionTxt
    }

    fun getInitName(): String {
        return initName
    }

    fun getOptionMap(): LinkedHashMap<String, OptionItem> {
        return optionMap
    }

    fun isCalendarType(): Boolean {
        return optionType == "30"
    }

    fun getSpaceTop(): View {
        return binding.spaceTop
    }

    fun getTvOptionName(): TextView {
        return binding.name
    }

    /**
     * The layout calls this on a tap; view is expected to be the name TextView that carries the
     * tags set in initData.
     */
    fun clickOptionName(view: View) {
        this.prevOptionBox = getPrevOption()

        if (prevOptionBox != null &&
            selectBoxPos != 0 &&
            prevOptionBox!!.selectedIdx == -1
        ) {
            PdToast.showPDToastNormal(context.getString(StringRes2.option_toast_select_step_by_step_option))
        } else {
            val arg: String
            val stype: Int
            // Choice type "30", which is the same test isCalendarType makes, sends the calendar
            // label and stype 2; any other type sends the dropdown label and stype 0.
            if (optionType == "30") {
                arg = "달력형_상세레이어"
                stype = 2
                //  달력형
            } else {
                arg = "드롭다운_상세레이어"
                stype = 0
                //  일반 상세 레이어
            }
            prodOptBarViewHelper.sendReacting(
                "t00060",
                DtlInfoUtil.getDefaultDtlInfo(null, arg)
            )
            // Passes this box's index, its current selection, the placeholder text and the
            // StockItem list read back from the tapped view's tags.
            onPdOptHeaderListener.onSelectBoxTab(
                selectBoxPos,
                selectedIdx,
                view.getTag(IdRes.selectbox_init_name) as String,
                view.getTag(IdRes.selectbox_data),
                this, stype
            )
        }
    }

    /**
     * A negative idx shows the placeholder; otherwise the option name at idx is shown. On the
     * final box of a product that is not CALCULATE_ITEM, the stock item's selectBoxLastItemName
     * replaces it, or an empty string if that is null. With 3 boxes, index 2 is the final one
     * because 2 + 1 == 3.
     */
    override fun initData(optionMap: LinkedHashMap<String, OptionItem>, idx: Int) {
        this.selectedIdx = idx
        this.optionMap = optionMap
        if (idx < 0) {
            optionTxt = initName
        } else {
            optionTxt = prodStockAction.getOptionNameUsingIndex(optionMap, selectedIdx)
            if (prodStockAction.stockService.prodType != ProdType.CALCULATE_ITEM &&
                prodStockAction.stockService.optionSelectBoxCount == selectBoxPos + 1
            ) {
                val optionItem =
                    prodStockAction.getOptionItemUsingIndex(optionMap, selectedIdx)
                optionItem?.let {
                    val stockItem =
                        prodStockAction.getBaseStockItem(context, prodStockAction, optionItem)
                    optionTxt = stockItem?.selectBoxLastItemName ?: ""
                }
            }
        }
        binding.rootView.contentDescription = optionTxt
        binding.name.setText(optionTxt)
        binding.name.setTag(IdRes.selectbox_init_name, initName)
        // Collects, in map order, a base StockItem for each option that produces one; options that
        // give null are left out.
        val items = ArrayList<StockItem>()
        for (key in optionMap.keys) {
            val stockItem =
                prodStockAction.getBaseStockItem(context, prodStockAction, optionMap[key])
            stockItem?.let { items.add(it) }
        }
        binding.name.setTag(IdRes.selectbox_data, items)
        binding.name.setTag(
            IdRes.selectbox_optnbar_info,
            prodStockAction.stockService.getOptnBarInfo()
        )
        // Runs last so that the colors and background reflect the selectedIdx set above.
        updateView()
    }

    override fun onSelectedSelectBox(position: Int) {
        initData(optionMap, position)
        // keys holds the option texts of boxes 0..selectBoxPos, and every later box is reset to -1
        // with the option map for that key path. Example with 3 boxes and a choice in box 0:
        // keys[0] is box 0's new text, and boxes 1 and 2 are rebuilt from getOptionItemMap of that
        // one key.
        val keys = arrayOfNulls<String>(selectBoxPos + 1)
        for (i in 0 until prodStockAction.stockService.optionSelectBoxCount) {
            val optionBox = prodStockAction.optionViewList.get(i) as OptionSelectBox
            if (i <= selectBoxPos) {
                keys[i] = optionBox.getOptionTxt()
            } else {
                optionBox.initData(
                    prodStockAction.stockService.getOptionItemMap(keys),
                    -1
                )
            }
        }

        val idx = selectBoxPos + 1
        // Only a valid selection on the last box reports an item; isSalestr decides which callback
        // receives it.
        if (idx == prodStockAction.stockService.optionSelectBoxCount && selectedIdx >= 0) {
            if (prodStockAction.stockService.isSalestr) {
                onPdOptHeaderListener.onSelectedSalestrOptionItem(prodStockAction.getOptionItemUsingIndex(optionMap, selectedIdx))
            } else {
                onPdOptHeaderListener.onSelectedOptionItem(prodStockAction.getOptionItemUsingIndex(optionMap, selectedIdx))
            }
        }
    }


    override fun updateView() {
        this.prevOptionBox = getPrevOption()

        // While the previous box is still unselected, this box is shown in gray400 with the plain
        // background, signalling that it is not yet available.
        if (prevOptionBox != null &&
            selectBoxPos != 0 &&
            prevOptionBox!!.selectedIdx == -1
        ) {
            binding.name.setBackgroundResource(DrawableRes.shape_pd_search_box)
            binding.name.setTextColor(ContextCompat.getColor(context, ColorRes.gray400))
        } else {
            binding.name.setTextColor(ContextCompat.getColor(context, ColorRes.gray900))
            if (selectedIdx == -1) {
                val calcBoxLayout = prodStockAction.calcBoxLayout
                // An unselected box also clears the calc box's user input, unless that input is
                // blocked.
                if(calcBoxLayout != null && !calcBoxLayout.isInputBlock) {
                    calcBoxLayout.resetUserInputView()
                }
                binding.name.setBackgroundResource(DrawableRes.shape_pd_search_box_pd)
            } else {
                binding.name.setBackgroundResource(DrawableRes.shape_pd_search_box)
            }
        }
    }
}
