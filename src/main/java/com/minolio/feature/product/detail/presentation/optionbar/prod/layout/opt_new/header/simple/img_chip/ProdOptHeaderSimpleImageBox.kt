/*
 * Shows one step of a chained product-option picker as image chips in a flow layout and cascades
 * each choice to the boxes below it. setOptionData turns the option map into stock items and
 * builds the chip adapter, and bindGroupTitle then attaches both to the RecyclerView. Chips call
 * checkParent on tap, and onSelectedSelectBox gathers the chosen texts of this box and every box
 * above it. That list filters the next box's options, and later boxes only refresh their dimming.
 * All boxes share prodStockAction.optionViewList, where selectBoxPos is this box's index and
 * selectBoxPos - 1 is its parent.
 */
package com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.simple.img_chip

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.minolio.base.presentation.common.widget.fv.FlowLayoutManager
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.ProdOptBarViewHelper
import unnamed.LayoutRes2
import unnamed.OptionItem
import unnamed.OptionSelectBox
import unnamed.OnPdOptHeaderListener
import unnamed.PdToast
import unnamed.ProdOptHeaderSimpleImageBoxBinding
import unnamed.ProdOptImageChipAdapter
import unnamed.ProdOptImageChipHolder
import unnamed.ProdStockAction
import unnamed.StockItem
import unnamed.StringRes2
import kotlin.math.roundToInt

class ProdOptHeaderSimpleImageBox : FrameLayout, OptionSelectBox {
    private val binding: ProdOptHeaderSimpleImageBoxBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        LayoutRes2.layout_pd_opt_header_simple_image_box,
        this,
        true
    )

    /**
     * Index of this box in prodStockAction.optionViewList; 0 means it is the first step and has no
     * parent.
     */
    private var selectBoxPos: Int = 0
    private var selectedHolder: ProdOptImageChipHolder? = null
    /**
     * Adapter position of the currently chosen chip, -1 when none; checkParent compares it with a
     * tapped holder to detect a second tap on the same chip.
     */
    private var selectedPosition = -1
    private var parentOptionView: OptionSelectBox? = null
    private var optionHelper: ProdOptBarViewHelper? = null
    private var imageAdapter: ProdOptImageChipAdapter? = null
    /**
     * Other boxes read this through findParentView, and -1 in a parent makes its child dim itself
     * and refuse taps.
     */
    override var selectedIdx: Int = -1
        private set
    private var optionMap: LinkedHashMap<String, OptionItem> = linkedMapOf()
    /**
     * Filled only by setOptionData and handed to the adapter in bindGroupTitle; initData builds a
     * fresh list instead of touching this one.
     */
    private val stockItems: ArrayList<StockItem> = arrayListOf()
    private lateinit var prodStockAction: ProdStockAction
    private lateinit var onPdOptHeaderListener: OnPdOptHeaderListener

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context,
                prodOptBarViewHelper: ProdOptBarViewHelper,
                prodStockAction: ProdStockAction,
                groupName:String?,
                optionMap: LinkedHashMap<String, OptionItem>,
                selectBoxPos: Int,
                listener: OnPdOptHeaderListener
    ) : this(context) {
        // Must run before bindGroupTitle, which reads the adapter and selectBoxPos that this call
        // sets.
        setOptionData(prodOptBarViewHelper, prodStockAction, selectBoxPos, optionMap, listener)
        bindGroupTitle(groupName)
    }

    fun bindGroupTitle(name: String?) {
        binding.rvSimpleImageBox.apply {
            layoutManager =    FlowLayoutManager().apply {
                // 8dp converted to whole pixels for the current density, e.g. density 2.0 gives
                // 16px, 2.625 gives 21px.
                horizontalGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics).roundToInt()
                verticalGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics).roundToInt()
            }
            adapter = imageAdapter
        }
        binding.rootView.contentDescription = name ?: ""
        binding.tvOptionTitle.text = name ?: ""
        binding.tvOptionSubTitle.text = ""

        // Every box after the first starts dimmed because no parent choice can exist yet;
        // updateView clears it once the parent has a selection.
        if (selectBoxPos > 0) {
            binding.viewDim.visibility = VISIBLE
        }
        imageAdapter?.setData(stockItems)
    }

    private fun resetSelection() {
        binding.tvOptionSubTitle.text = ""
        selectedHolder = null
        selectedPosition = -1
        selectedIdx = -1
    }

    fun setOptionData(
        ohelper: ProdOptBarViewHelper,
        action: ProdStockAction,
        selectBoxPos: Int,
        optionMap: LinkedHashMap<String, OptionItem>,
        optHeaderListener: OnPdOptHeaderListener
    ) {
        this.selectBoxPos = selectBoxPos
        this.optionHelper = ohelper
        this.prodStockAction = action
        this.onPdOptHeaderListener = optHeaderListener
        this.optionMap = optionMap
        optionMap.keys.forEach {
            // Options for which getBaseStockItem returns null are skipped, so the chip list can be
            // shorter than optionMap.
            val item = prodStockAction.getBaseStockItem(context, action, optionMap[it])
            item?.let {
                stockItems.add(item)
            }
        }
        imageAdapter = ProdOptImageChipAdapter(this, ohelper, action, selectBoxPos)
    }

    fun checkParent(
        selectName: String,
        holder: ProdOptImageChipHolder
    ): Boolean {
        // The parent is looked up again on each tap rather than cached from setup.
        findParentView()
        // 상위 선택박스중 선택된 옵션이 미업점일 경우 토스트를 띄움
        if (parentOptionView != null && selectBoxPos != 0 && parentOptionView!!.selectedIdx == -1) {
            PdToast.showPDToastNormal(context.getString(StringRes2.option_toast_select_step_by_step_option))
            return false
        }
        selectedHolder?.let {
            // The old chip is reset in both branches; on a second tap of the same position the box
            // ends with no selection and false tells the caller it was a deselect.
            it.reset()

            if (selectedPosition == holder.bindingAdapterPosition) {
                resetSelection()
                // 선택 해제시 return false 처리
                return false
            }
        }

        selectedHolder = holder
        selectedPosition = holder.bindingAdapterPosition
        binding.tvOptionSubTitle.text = selectName

        return true
    }


    private fun findParentView() {
        // Yields selectBoxPos - 1, or -1 for the first box; e.g. selectBoxPos 2 gives parent index
        // 1.
        val parentPos = if (selectBoxPos - 1 < 0) -1 else selectBoxPos - 1
        parentOptionView = if (parentPos != -1) prodStockAction.optionViewList[parentPos] else null
    }

    override fun getOptionTxt(): String {
        // The subtitle holds the chosen option's name, or "" after resetSelection, so other boxes
        // use it as this step's filter value.
        return binding.tvOptionSubTitle.text.toString()
    }

    override fun initData(optionMap: LinkedHashMap<String, OptionItem>, optionIdx: Int) {
        // For an index of 0 or more only the index changes and the subtitle stays as checkParent
        // set it; -1 rebuilds the chips from the new map and clears the selection.
        selectedIdx = optionIdx

        this.optionMap = optionMap

        if (optionIdx == -1) {
            val items = arrayListOf<StockItem>()
            optionMap.keys.forEach {
                val item = prodStockAction.getBaseStockItem(context, prodStockAction, optionMap[it])
                item?.let {
                    items.add(item)
                }
            }
            imageAdapter?.setData(items)
            resetSelection()
        }
        updateView()
    }

    override fun onSelectedSelectBox(idx: Int) {
        // Called first so selectedIdx and the dimming reflect idx before the boxes below are
        // touched.
        initData(optionMap, idx)
        if (idx > -1) {
            // One slot per box from the first down to this one, e.g. selectBoxPos 1 gives [first
            // text, second text].
            val typeArray = arrayOfNulls<String>(selectBoxPos + 1)

            // 선택된 옵션 리스트에 누적
            for (i in 0 until prodStockAction.stockService.optionSelectBoxCount) {
                val box = prodStockAction.optionViewList.getOrNull(i) ?: continue
                // With 3 boxes and selectBoxPos 0: i = 0 stores this box's text, i = 1 gets the
                // filtered map and a cleared selection, and i = 2 only refreshes, which dims it
                // because box 1 now has selectedIdx -1.
                if (i <= selectBoxPos) {
                    typeArray[i] = box.getOptionTxt()
                } else if (i == selectBoxPos + 1) {
                    val filter = prodStockAction.stockService.getOptionItemMap(typeArray)
                    box.initData(filter, -1)
                } else {
                    box.updateView()
                }
            }

        } else {
            // 선택된 셀렉트 박스 이하 박스들 선택 해제 및 updateView(); 실행
            for (i in selectBoxPos + 1 until prodStockAction.stockService.optionSelectBoxCount) {
                val box = prodStockAction.optionViewList.getOrNull(i) ?: continue
                // An empty map with -1 clears each lower box's chips and selection, and initData
                // then calls updateView so each one dims.
                box.initData(LinkedHashMap(), -1)
            }
        }
        // Only the last box with a real choice reports a finished option; isSalestr decides which
        // listener callback receives it.
        if (selectBoxPos + 1 == prodStockAction.stockService.optionSelectBoxCount && selectedIdx >= 0) {
            if(prodStockAction.stockService.isSalestr){
                onPdOptHeaderListener.onSelectedSalestrOptionItem(
                    prodStockAction.getOptionItemUsingIndex(
                        optionMap,
                        selectedIdx
                    )
                )
            } else {
                onPdOptHeaderListener.onSelectedOptionItem(
                    prodStockAction.getOptionItemUsingIndex(
                        optionMap,
                        selectedIdx
                    )
                )
            }

        }
    }

    override fun updateView() {
        // The first box is never dimmed, because selectBoxPos 0 leaves parentOptionView null.
        findParentView()
        // 상위 선택박스중 선택된 옵션이 미업점일 경우 현재 뷰 dim처리
        if (parentOptionView != null && selectBoxPos != 0 && parentOptionView!!.selectedIdx == -1) {
            binding.viewDim.visibility = VISIBLE
        } else {
            binding.viewDim.visibility = GONE
        }
    }
}
