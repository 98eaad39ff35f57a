/*
 * Shows one add-on component group as a tappable select box in the option bar header and passes
 * the user's choice to the header listener. The secondary constructor calls setData before
 * bindSelectBox, because bindSelectBox reads the lateinit prodStockAction and groupTxt and would
 * throw if they were unset. The placeholder text and option list are stored as tags on the name
 * view, and clickOptionName reads them back from the clicked view before opening the selector with
 * this box as its SelectBoxListener. onHeaderLayoutListener is lateinit and must be assigned
 * before any click or selection.
 */
package com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.library.baseAdapters.BR

import com.minolio.feature.product.detail.data.entity.detail.base.PDCmptItem
import com.minolio.feature.product.detail.data.entity.detail.base.PDCmptList
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.ProdOptBarViewHelper

import unnamed.DtlInfoUtil
import unnamed.IdRes
import unnamed.LayoutRes2
import unnamed.OnPdOptHeaderListener
import unnamed.PdToast
import unnamed.ProdOptHeaderCmptTextSelectBoxBinding
import unnamed.ProdStockAction
import unnamed.SelectBoxListener
import unnamed.StockItem
import unnamed.StringRes2

@SuppressLint("SetTextI18n")
class ProdOptHeaderCmptTextSelectBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), SelectBoxListener {

    private val binding: ProdOptHeaderCmptTextSelectBoxBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        LayoutRes2.layout_pd_opt_header_cmpt_text_select_box,
        this,
        true
    )

    constructor(
        context: Context,
        prodOptBarViewHelper: ProdOptBarViewHelper,
        pdStockAction: ProdStockAction,
        pdCmptList: PDCmptList,
        salestrNo: String?,
        salestrNm: String?
    ) : this(context) {
        binding.setVariable(BR.vm, this)
        setData(prodOptBarViewHelper, pdStockAction, pdCmptList, salestrNo, salestrNm)

        bindSelectBox()
        updateSelectBoxText()
    }

    lateinit var onHeaderLayoutListener: OnPdOptHeaderListener

    var salestrNo: String? = ""
    private var salestrNm: String? = ""

    lateinit var groupTxt: String
    private var selectedIndex = -1
    private var selectBoxText: String = ""
    var selectBoxPosition: Int = 0
    private lateinit var prodOptBarViewHelper: ProdOptBarViewHelper

    fun getTvCmptName(): TextView = binding.name
    var cmptItemList: ArrayList<PDCmptItem>? = null
    private lateinit var prodStockAction: ProdStockAction

    fun bindSelectBox() {
        // For department products the placeholder starts with the store name in brackets, then the
        // group name in parentheses and the add label; with store "A" and group "G" it reads
        // [A](G) followed by the add string.
        selectBoxText =
            "${if (prodStockAction.stockService.isDeptProd) String.format("[%s]", salestrNm) else ""}${
                String.format(
                    "(%s)%s",
                    groupTxt,
                    context.getString(StringRes2.add)
                )
            }"

        val optionList: ArrayList<StockItem> = ArrayList()
        // Each component item is first stamped with this box's position; items for which
        // getBaseStockItem returns null are left out of the options.
        cmptItemList?.forEach {
            it.selectBoxPosition = selectBoxPosition
            prodStockAction.getBaseStockItem(context, prodStockAction, it)?.let { it1 ->
                optionList.add(it1)
            }
        }
        // clickOptionName reads these tags back from the clicked view, so the click has to come
        // from this name view.
        binding.name.setTag(IdRes.selectbox_init_name, selectBoxText)
        binding.name.setTag(IdRes.selectbox_data, optionList)

        // The text turns gray only while nothing is chosen here and the user has no option items
        // yet.
        if (selectedIndex == -1) {
            if (prodStockAction.getOptionCountInUserOptionItem() == 0) {
                binding.name.setTextColor(Color.GRAY)
            }
        }
    }

    private fun updateSelectBoxText() {
        // A negative index shows the placeholder; otherwise it shows the chosen item's name, or an
        // empty string if the list or name is null.
        val text = if (selectedIndex < 0) {
            selectBoxText
        } else {
            cmptItemList?.get(selectedIndex)?.itemNm ?: ""
        }
        binding.name.text = text
    }

    fun setData(
        prodOptBarViewHelper: ProdOptBarViewHelper,
        pdStockAction: ProdStockAction,
        pdCmptList: PDCmptList,
        salestrNo: String?,
        salestrNm: String?
    ) {
        this.prodOptBarViewHelper = prodOptBarViewHelper
        this.prodStockAction = pdStockAction
        this.cmptItemList = pdCmptList.cmptItemList
        this.groupTxt = pdCmptList.optGrpNm.toString()
        // Null store number and name are stored as empty strings.
        this.salestrNo = salestrNo ?: ""
        this.salestrNm = salestrNm ?: ""
    }

    fun clickOptionName(view: View) {

        // Until at least one user option item exists, a toast blocks component selection and the
        // selector does not open.
        if (prodStockAction.getOptionCountInUserOptionItem() <= 0) {
            PdToast.showPDToastNormal(context.getString(StringRes2.option_toast_select_first_option))
            return
        }

        //로깅 추가
        prodOptBarViewHelper.sendReacting(
            "t00060",
            DtlInfoUtil.getDefaultDtlInfo(label = "추가구성상품_상세레이어")
        )

        onHeaderLayoutListener.onSelectBoxTab(
            selectBoxPosition,
            -1,
            view.getTag(IdRes.selectbox_init_name) as String,
            view.getTag(IdRes.selectbox_data),
            this,
            3
        )
    }

    override fun onSelectedSelectBox(index: Int) {
        // Rebuilds the tags with the new index; only a non-negative index is forwarded to the
        // listener, together with this box's position.
        this.selectedIndex = index
        bindSelectBox()

        //선택된 항목 정보 전달함.
        if (this.selectedIndex >= 0) cmptItemList?.let {
            onHeaderLayoutListener.onSelectedCmptOptionItem(
                it[index], selectBoxPosition
            )
        }
    }
}
