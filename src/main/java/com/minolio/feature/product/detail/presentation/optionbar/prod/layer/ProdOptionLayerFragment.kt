package com.minolio.feature.product.detail.presentation.optionbar.prod.layer

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.layer.BaseLayerFragment
import com.minolio.feature.product.detail.data.datastore.ReqItemOption
import com.minolio.feature.product.detail.data.entity.detail.base.PDCmptItem
import com.minolio.feature.product.detail.data.entity.detail.base.PDItemOption
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.ProdOptBarViewHelper
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.ProdOptSelectLayout
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.footer.ProdOptFooterHopeShppBox
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.footer.ProdOptFooterUserInputBox
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.ProdOptHeaderCmptTextSelectBox
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.ProdOptHeaderCmptTitleBox
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.ProdOptHeaderTextSelectBox
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.simple.img_chip.ProdOptHeaderSimpleImageBox
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header.simple.text.ProdOptHeaderSimpleTextBox
import unnamed.ApiCallbacks
import unnamed.DimenUtils
import unnamed.IdRes
import unnamed.KeyboardDetector
import unnamed.LayoutRes2
import unnamed.OnPdOptHeaderListener
import unnamed.OptionItem
import unnamed.OptionSelectBox
import unnamed.PdToast
import unnamed.ProdStockAction
import unnamed.RequestParams
import unnamed.SelectBoxListener
import unnamed.StockService
import unnamed.StringRes2
import unnamed.UserInputListener
import unnamed.UserOptionItem

/**
 * The option bar of an item (opened by its link with the itemId): its option boxes over the item's
 * option data, the select layer they open, and the units and components chosen, each with its count
 * (from 1 to its stock), and their total.
 */
class ProdOptionLayerFragment : BaseLayerFragment(), OnPdOptHeaderListener, UserInputListener,
    ProdOptSelectLayout.SelectLayoutCallback {
    /** The bar's state; null until the item's options arrive. */
    var stockAction: ProdStockAction? = null
        private set
    private lateinit var selectLayout: ProdOptSelectLayout

    override fun getRootLayoutResId() = LayoutRes2.pd_fragment_option_layer

    override fun getBodyContainerId() = IdRes.layoutOptionBoxes

    override fun getContainerView(inflater: LayoutInflater?, container: ViewGroup?): View? = null

    override fun getAboveView(inflater: LayoutInflater, container: ViewGroup?): View =
        ProdOptSelectLayout(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            selectLayout = this
        }

    override fun loadData() {
        rootView.findViewById<View>(IdRes.btnLayerClose).setOnClickListener { onClose() }
        val params = RequestParams.create().apply { put("itemId", arguments?.getString(ARG_ITEM_ID).orEmpty()) }
        ReqItemOption().send(DataStoreRequest.SiteRequestConfig(displayMall.siteNo), params,
            object : ApiCallbacks.ResultCallback<ReqItemOption, GetCommonData<PDItemOption>>() {
                override fun onResultSuccess(fromCache: Boolean, request: ReqItemOption, data: GetCommonData<PDItemOption>?) {
                    data?.data?.takeIf { isAdded }?.let { bind(it) }
                }

                override fun onResultError(request: ReqItemOption, data: GetCommonData<PDItemOption>?): Boolean {
                    PdToast.showPDToastNormal(data?.msg ?: getString(StringRes2.splash_network_error))
                    return true
                }
            })
    }

    private fun bind(item: PDItemOption) {
        val context = requireContext()
        rootView.findViewById<TextView>(IdRes.tvOptionItemName).text = item.itemNm
        val action = ProdStockAction(StockService(item)).also { stockAction = it }
        val helper = ProdOptBarViewHelper(SCREEN_CD, item.siteNo)
        selectLayout.optionBarViewHelper = helper
        selectLayout.setPDStockAction(action)
        selectLayout.setCallback(this)
        val boxes = bodyContainerView
        action.stockService.groupDataList.forEachIndexed { pos, group ->
            val options = if (pos == 0) action.stockService.getOptionItemMap(arrayOf()) else LinkedHashMap()
            val box: OptionSelectBox = when (group.choiceType) {
                "20" -> ProdOptHeaderSimpleTextBox(context, helper, action, group.groupName, options, pos, this)
                "40" -> ProdOptHeaderSimpleImageBox(context, helper, action, group.groupName, options, pos, this)
                else -> ProdOptHeaderTextSelectBox(context, helper, action, options, pos, this)
            }
            action.optionViewList.add(box)
            boxes.addView(box as View)
        }
        item.cmptList?.takeIf { it.isNotEmpty() }?.let { cmptLists ->
            boxes.addView(ProdOptHeaderCmptTitleBox(context, action, item.salestrNo, item.salestrNm))
            cmptLists.forEachIndexed { pos, cmptList ->
                boxes.addView(ProdOptHeaderCmptTextSelectBox(context, helper, action, cmptList, item.salestrNo, item.salestrNm).apply {
                    selectBoxPosition = pos
                    onHeaderLayoutListener = this@ProdOptionLayerFragment
                })
            }
        }
        if (!item.hopeShppList.isNullOrEmpty()) boxes.addView(ProdOptFooterHopeShppBox(context, helper, action, this))
        val keyboardDetector = KeyboardDetector(activity, viewLifecycleOwner)
        item.ordOptnList?.forEachIndexed { pos, ordOptn ->
            boxes.addView(ProdOptFooterUserInputBox(context, pos, helper, ordOptn, keyboardDetector, this).apply { setSpaceBottom(true) })
        }
        showUserOptions()
    }

    override fun onSelectBoxTab(selectBoxPos: Int, selectedIdx: Int, initName: String, data: Any?, listener: SelectBoxListener, type: Int) {
        selectLayout.setOptionList(selectBoxPos, selectedIdx, initName, data, listener, type)
        selectLayout.openSelectBoxLayout()
    }

    override fun onSelectedOptionItem(optionItem: OptionItem?) {
        val uitem = optionItem?.uitem ?: return
        addUserOption(uitem.optnNmList?.joinToString(" / ") ?: optionItem.name, uitem.uitemId, uitem.sellprc, optionItem.stock, false)
    }

    override fun onSelectedSalestrOptionItem(optionItem: OptionItem?) = onSelectedOptionItem(optionItem)

    override fun onSelectedCmptOptionItem(cmptItem: PDCmptItem, selectBoxPos: Int) {
        addUserOption(cmptItem.itemNm ?: "", cmptItem.itemId, cmptItem.sellprc, cmptItem.usablInvQty, true)
    }

    private fun addUserOption(name: String, id: String?, price: String?, stock: Int, isCmpt: Boolean) {
        val action = stockAction ?: return
        if (!action.addUserOption(name, id, price, stock, isCmpt)) {
            PdToast.showPDToastNormal(if (stock <= 0) getString(StringRes2.uitem_soldout) else getString(StringRes2.pd_option_max_count, stock))
        }
        showUserOptions()
    }

    override fun onItemSelected() = showUserOptions()

    /** Restock alarms are not offered: the select layer never shows their button (setShowAlarmBtn). */
    override fun onApplyAlarm(itemId: String?, uItemId: String?, siteNo: String?, salestrNo: String?) {}

    override fun onShowKeyboard(position: Int, scrollHeight: Int, dealSelectedOptKey: String?) {
        rootView.findViewById<ScrollView>(IdRes.svOption).smoothScrollBy(0, scrollHeight)
    }

    override fun onHideKeyboard() {}

    /** The chosen units and components with their counts (- and + change them) and the total. */
    private fun showUserOptions() {
        val action = stockAction ?: return
        val list = rootView.findViewById<LinearLayout>(IdRes.layoutSelectedOptions)
        list.removeAllViews()
        action.userOptionItems.forEach { option -> list.addView(userOptionRow(action, option)) }
        rootView.findViewById<TextView>(IdRes.tvTotalPrice).text = getString(StringRes2.pd_option_total, action.getTotalPrice())
    }

    private fun userOptionRow(action: ProdStockAction, option: UserOptionItem): View {
        val context = requireContext()
        val pad = DimenUtils.dpToPx(context, 8)
        fun cell(text: String, weight: Float = 0f) = TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
            layoutParams = LinearLayout.LayoutParams(if (weight > 0) 0 else ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, weight)
        }
        fun change(delta: Int) {
            if (!action.changeCount(option, delta) && delta > 0) {
                PdToast.showPDToastNormal(getString(StringRes2.pd_option_max_count, option.stock))
            }
            showUserOptions()
        }
        return LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(cell(option.name, 1f).apply { gravity = Gravity.START })
            addView(cell("-").apply { setOnClickListener { change(-1) } })
            addView(cell(option.count.toString()))
            addView(cell("+").apply { setOnClickListener { change(1) } })
            addView(cell(getString(StringRes2.pd_option_won, option.price * option.count)))
        }
    }

    companion object {
        const val ARG_ITEM_ID = "itemId"
        private const val SCREEN_CD = "10000000046"

        @JvmStatic
        fun newInstance(displayMall: DisplayMall, itemId: String) = ProdOptionLayerFragment().apply {
            arguments = BaseFragment.createBundle(displayMall).apply { putString(ARG_ITEM_ID, itemId) }
        }
    }
}
