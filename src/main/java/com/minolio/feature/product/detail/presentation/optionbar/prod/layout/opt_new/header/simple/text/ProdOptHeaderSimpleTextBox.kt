/*
 * Shows one step of a chained product-option picker as text chips and passes each choice down to
 * later boxes. setOptionData converts the option map into stock items and creates the text
 * adapter, which bindGroupTitle attaches along with a flow layout. Taps go through checkParent,
 * which blocks them until the previous box has a choice and treats a repeated tap as a deselect.
 * onSelectedSelectBox collects the subtitle texts of this and earlier boxes through getOptionTxt
 * to filter the next box. The last box reports the resolved OptionItem to the listener.
 */
package com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.simple.text

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.minolio.base.presentation.common.widget.fv.FlowLayoutManager
import unnamed.LayoutRes2
import unnamed.OptBarViewHelper
import unnamed.OptionItem
import unnamed.OptionSelectBox
import unnamed.OnPdOptHeaderListener
import unnamed.PdToast
import unnamed.ProdOptHeaderSimpleTextBoxBinding
import unnamed.ProdOptTextAdapter
import unnamed.ProdOptTextHolder
import unnamed.ProdStockAction
import unnamed.StockItem
import unnamed.StringRes2
import unnamed.safeGet
import kotlin.math.roundToInt

class ProdOptHeaderSimpleTextBox : FrameLayout, OptionSelectBox {
    private val binding: ProdOptHeaderSimpleTextBoxBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        LayoutRes2.layout_pd_opt_header_simple_text_box,
        this,
        true
    )

    private var optionHelper: OptBarViewHelper? = null
    /**
     * Position in prodStockAction.optionViewList; the parent box sits at selectBoxPos - 1.
     */
    private var selectBoxPos: Int = 0
    private var selectedHolder: ProdOptTextHolder? = null
    private var selectedPosition = -1
    private var parentOptionView: OptionSelectBox? = null
    private var textAdapter: ProdOptTextAdapter? = null
    /**
     * -1 means nothing chosen; a child box reads this to decide whether to dim itself.
     */
    override var selectedIdx: Int = -1
        private set
    private var optionMap: LinkedHashMap<String, OptionItem> = linkedMapOf()
    /**
     * Built once in setOptionData and shown by bindGroupTitle; later option sets arrive through
     * initData as new lists.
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
                helper: OptBarViewHelper,
                prodStockAction: ProdStockAction,
                groupName: String?,
                optionMap: LinkedHashMap<String, OptionItem>,
                selectBoxPos: Int,
                listener: OnPdOptHeaderListener
    ) : this(context) {
        // This order matters: bindGroupTitle needs the adapter and the lateinit fields that
        // setOptionData assigns.
        setOptionData(helper, prodStockAction, selectBoxPos, optionMap, listener)
        bindGroupTitle(groupName)
    }

    fun bindGroupTitle(name: String?) {
        binding.rvSimpleTextBox.apply {
            layoutManager =    FlowLayoutManager().apply {
                // Horizontal gap is 6dp and vertical gap 8dp, e.g. at density 3.0 that is 18px by
                // 24px.
                horizontalGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics).roundToInt()
                verticalGap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics).roundToInt()
            }
            adapter = textAdapter
        }


        binding.rootView.contentDescription = name ?: ""
        binding.tvOptionTitle.text = name ?: ""
        binding.tvOptionSubTitle.text = ""

        // Boxes below the first start dimmed until their parent is chosen.
        if (selectBoxPos > 0) {
            binding.viewDim.visibility = VISIBLE
        }

        textAdapter?.setData(stockItems)
    }

    private fun resetSelection() {
        binding.tvOptionSubTitle.text = ""
        selectedHolder = null
        selectedPosition = -1
        selectedIdx = -1
    }

    fun setOptionData(
        ohelper: OptBarViewHelper,
        action: ProdStockAction,
        selectBoxPos: Int,
        optionMap: LinkedHashMap<String, OptionItem>,
        optHeaderListener: OnPdOptHeaderListener
    ) {
        this.optionHelper = ohelper
        this.selectBoxPos = selectBoxPos
        this.prodStockAction = action
        this.onPdOptHeaderListener = optHeaderListener
        this.optionMap = optionMap
        optionMap.keys.forEach {
            // Entries whose stock item resolves to null are left out of the chip list.
            val item = prodStockAction.getBaseStockItem(context, action, optionMap[it])
            item?.let {
                stockItems.add(item)
            }
        }
        textAdapter = ProdOptTextAdapter(this, ohelper, action, selectBoxPos)
    }

    fun checkParent(
        selectName: String,
        holder: ProdOptTextHolder
    ): Boolean {
        findParentView()
        // A tap is refused with a toast while the parent box has no selection.
        if (parentOptionView != null && selectBoxPos != 0 && parentOptionView!!.selectedIdx == -1) {
            PdToast.showPDToastNormal(context.getString(StringRes2.option_toast_select_step_by_step_option))
            return false
        }
        selectedHolder?.let {
            // The previous chip is always reset, and tapping the same position again clears the
            // selection and returns false.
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
        // For selectBoxPos 0 this is -1, so the first box has no parent.
        val parentPos = if (selectBoxPos - 1 < 0) -1 else selectBoxPos - 1
        parentOptionView = if (parentPos != -1) prodStockAction.optionViewList[parentPos] else null
    }

    override fun getOptionTxt(): String {
        // The subtitle holds the selected option name, or an empty string when nothing is
        // selected.
        return binding.tvOptionSubTitle.text.toString()
    }

    override fun initData(optionMap: LinkedHashMap<String, OptionItem>, optionIdx: Int) {
        selectedIdx = optionIdx
        if (optionIdx > -1) {
            // The subtitle is set to the map key at optionIdx, falling back to "" when the index
            // lies outside the keys; e.g. keys [S, M, L] with index 1 show "M".
            binding.tvOptionSubTitle.text = optionMap.keys.toTypedArray().safeGet(optionIdx) ?: ""
        }
        this.optionMap = optionMap

        // -1 replaces the chips with those from the given map and clears the selection.
        if (optionIdx == -1) {
            val items = arrayListOf<StockItem>()
            optionMap.keys.forEach {
                val item = prodStockAction.getBaseStockItem(context, prodStockAction, optionMap[it])
                item?.let {
                    items.add(item)
                }
            }
            textAdapter?.setData(items)
            resetSelection()
        }
        updateView()
    }

    override fun onSelectedSelectBox(idx: Int) {
        // Runs first so this box's own state is current before its texts are read below.
        initData(optionMap, idx)
        if (idx > -1) {
            // Holds the subtitle texts from box 0 through this box, and becomes the key for the
            // next box's filtered options.
            val typeArray = arrayOfNulls<String>(selectBoxPos + 1)

            // 선택된 옵션 리스트에 누적
            for (i in 0 until prodStockAction.stockService.optionSelectBoxCount) {
                val box = prodStockAction.optionViewList.getOrNull(i) ?: continue
                // Boxes at or above this one supply their texts, the next box is refilled and
                // cleared, and any further box only updates its dimming.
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
                // Deselecting wipes every box below, and each then dims through initData's
                // updateView call.
                box.initData(LinkedHashMap(), -1)
            }
        }
        // Fires only in the final box with a selection; isSalestr chooses which callback gets the
        // option resolved from selectedIdx.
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
        // Dimming follows the parent's selectedIdx on every call, so it must be re-run after the
        // parent changes.
        findParentView()
        // 상위 선택박스중 선택된 옵션이 미업점일 경우 현재 뷰 dim처리
        if (parentOptionView != null && selectBoxPos != 0 && parentOptionView!!.selectedIdx == -1) {
            binding.viewDim.visibility = VISIBLE
        } else {
            binding.viewDim.visibility = GONE
        }
    }
}
