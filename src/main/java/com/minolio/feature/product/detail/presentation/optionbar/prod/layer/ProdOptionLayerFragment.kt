/*
 * Builds an item's option bar as a layer screen: loadData asks for the item's option data by the
 * itemId argument, and bind lays out the option boxes and draws the chosen rows with their total.
 * All choice state sits in the ProdStockAction made from that answer. The boxes report through the
 * header, input and select layer callbacks here, which add to its user options and redraw the
 * rows. A tapped box hands its choices to the select layer, which opens over the boxes. A deal
 * also gets a product box on top and, once a product's units arrive, that product's option box
 * right under it.
 */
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
import com.minolio.feature.product.detail.data.datastore.ReqDealCmptOption
import com.minolio.feature.product.detail.data.datastore.ReqItemOption
import com.minolio.feature.product.detail.data.entity.deal.DealFrebieList
import com.minolio.feature.product.detail.data.entity.deal.DealItemOptionFrebieList
import com.minolio.feature.product.detail.data.entity.deal.DealUItemList
import com.minolio.feature.product.detail.data.entity.detail.base.PDCmptItem
import com.minolio.feature.product.detail.data.entity.detail.base.PDItemOption
import com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new.header.DealOptHeaderTextSelectBox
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
import unnamed.DealOptType
import unnamed.DealSelectBoxOptionItem
import unnamed.DealStockAction
import unnamed.DealStockService
import unnamed.DimenUtils
import unnamed.FrebieListCallback
import unnamed.IdRes
import unnamed.KeyboardDetector
import unnamed.LayoutRes2
import unnamed.OnDealOptHeaderListener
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
 * (from 1 to its stock), and their total. A deal's bar has a product box over its components and,
 * once one is chosen and its units arrived, that product's option box.
 */
class ProdOptionLayerFragment : BaseLayerFragment(), OnPdOptHeaderListener, UserInputListener,
    ProdOptSelectLayout.SelectLayoutCallback, OnDealOptHeaderListener {
    /** The bar's state; null until the item's options arrive. */
    var stockAction: ProdStockAction? = null
        private set
    /**
     * Assigned in getAboveView; bind reads it, so the layer must exist before the options arrive.
     */
    private lateinit var selectLayout: ProdOptSelectLayout
    /**
     * The deal's product box; it stays null for an item without deal components, and then no
     * product option box is ever added.
     */
    private var dealCmptBox: DealOptHeaderTextSelectBox? = null
    /**
     * The chosen product's option box; at most one is shown, swapped in by onSelectedUItem and
     * taken out by onRemoveCmptOptionSelectBox.
     */
    private var dealCmptOptionBox: DealOptHeaderTextSelectBox? = null

    /** The deal's chosen product is sold out or no longer sold. */
    var isMainOptionBarSoldOut = false
        private set

    override fun getRootLayoutResId() = LayoutRes2.pd_fragment_option_layer

    override fun getBodyContainerId() = IdRes.layoutOptionBoxes

    /**
     * No separate body view is made; bind fills bodyContainerView with the boxes.
     */
    override fun getContainerView(inflater: LayoutInflater?, container: ViewGroup?): View? = null

    override fun getAboveView(inflater: LayoutInflater, container: ViewGroup?): View =
        ProdOptSelectLayout(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            selectLayout = this
        }

    override fun loadData() {
        // Wired before the request, so the layer can be closed while the options load or after
        // they fail.
        rootView.findViewById<View>(IdRes.btnLayerClose).setOnClickListener { onClose() }
        // A missing argument sends an empty itemId.
        val params = RequestParams.create().apply { put("itemId", arguments?.getString(ARG_ITEM_ID).orEmpty()) }
        ReqItemOption().send(DataStoreRequest.SiteRequestConfig(displayMall.siteNo), params,
            object : ApiCallbacks.ResultCallback<ReqItemOption, GetCommonData<PDItemOption>>() {
                override fun onResultSuccess(fromCache: Boolean, request: ReqItemOption, data: GetCommonData<PDItemOption>?) {
                    // An answer that arrives after the fragment has left is dropped, and an answer
                    // without data leaves the bar empty.
                    data?.data?.takeIf { isAdded }?.let { bind(it) }
                }

                override fun onResultError(request: ReqItemOption, data: GetCommonData<PDItemOption>?): Boolean {
                    // The error text is shown only while attached; the answer's message comes
                    // first, else the network error text.
                    if (isAdded) PdToast.showPDToastNormal(data?.msg ?: getString(StringRes2.splash_network_error))
                    return true
                }
            })
    }

    private fun bind(item: PDItemOption) {
        val context = requireContext()
        rootView.findViewById<TextView>(IdRes.tvOptionItemName).text = item.itemNm
        // One action, over a stock service built from the whole answer, becomes the bar's state;
        // every box below shares it.
        val action = ProdStockAction(StockService(item)).also { stockAction = it }
        val helper = ProdOptBarViewHelper(SCREEN_CD, item.siteNo)
        selectLayout.optionBarViewHelper = helper
        selectLayout.setPDStockAction(action)
        selectLayout.setCallback(this)
        val boxes = bodyContainerView
        // Added first, so the product box sits at index 0 above every other box.
        if (!item.dealCmptList.isNullOrEmpty()) {
            dealCmptBox = DealOptHeaderTextSelectBox(context, DealStockAction(DealStockService(item)), DealOptType.CMPT, this, helper)
            boxes.addView(dealCmptBox)
        }
        // One box per option group, in order. Only the first group is filled now, with the options
        // for nothing chosen (an empty array); later groups start empty. For groups colour then
        // size, the colour box gets every colour and the size box an empty map.
        action.stockService.groupDataList.forEachIndexed { pos, group ->
            val options = if (pos == 0) action.stockService.getOptionItemMap(arrayOf()) else LinkedHashMap()
            // Type 20 gets a text chip box, 40 an image chip box, and any other type, 30 included,
            // a drop-down box.
            val box: OptionSelectBox = when (group.choiceType) {
                "20" -> ProdOptHeaderSimpleTextBox(context, helper, action, group.groupName, options, pos, this)
                "40" -> ProdOptHeaderSimpleImageBox(context, helper, action, group.groupName, options, pos, this)
                else -> ProdOptHeaderTextSelectBox(context, helper, action, options, pos, this)
            }
            // Kept in the action's list in group order, so a box's index there equals its pos.
            action.optionViewList.add(box)
            boxes.addView(box as View)
        }
        // With components, a title box comes first, then one select box per component list, each
        // told its position and reporting picks here.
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
        // One detector, tied to the view lifecycle, is shared by every input box.
        val keyboardDetector = KeyboardDetector(activity, viewLifecycleOwner)
        item.ordOptnList?.forEachIndexed { pos, ordOptn ->
            boxes.addView(ProdOptFooterUserInputBox(context, pos, helper, ordOptn, keyboardDetector, this).apply { setSpaceBottom(true) })
        }
        // Draws the empty rows and the total for nothing chosen.
        showUserOptions()
    }

    override fun onSelectBoxTab(selectBoxPos: Int, selectedIdx: Int, initName: String, data: Any?, listener: SelectBoxListener, type: Int) {
        // The box's position, current choice and listener go to the layer, whose pick returns to
        // that listener.
        selectLayout.setOptionList(selectBoxPos, selectedIdx, initName, data, listener, type)
        selectLayout.openSelectBoxLayout()
    }

    override fun onSelectedOptionItem(optionItem: OptionItem?) {
        // Only a choice tied to a unit adds a row; its name joins the unit's option names, as "Red
        // / L", or else uses the option's own name.
        val uitem = optionItem?.uitem ?: return
        addUserOption(uitem.optnNmList?.joinToString(" / ") ?: optionItem.name, uitem.uitemId, uitem.sellprc, optionItem.stock, false)
    }

    override fun onSelectedSalestrOptionItem(optionItem: OptionItem?) = onSelectedOptionItem(optionItem)

    override fun onSelectedCmptOptionItem(cmptItem: PDCmptItem, selectBoxPos: Int) {
        // Components are added under their own item id and stock and marked as components; a
        // missing name becomes empty.
        addUserOption(cmptItem.itemNm ?: "", cmptItem.itemId, cmptItem.sellprc, cmptItem.usablInvQty, true)
    }

    private fun addUserOption(name: String, id: String?, price: String?, stock: Int, isCmpt: Boolean) {
        // Choices made before the options arrive are dropped.
        val action = stockAction ?: return
        if (!action.addUserOption(name, id, price, stock, isCmpt)) {
            // A refused add tells why: a stock of 0 or less is sold out, and any other stock is
            // shown as the maximum count, as 3 for a stock of 3.
            PdToast.showPDToastNormal(if (stock <= 0) getString(StringRes2.uitem_soldout) else getString(StringRes2.pd_option_max_count, stock))
        }
        // The rows are redrawn whether or not the add went through.
        showUserOptions()
    }

    override fun onItemSelected() = showUserOptions()

    /**
     * Deal boxes always open the layer as box 0 with type 0; the footer, calendar and deal type
     * flags are not passed on.
     */
    override fun onSelectBoxTab(isFooter: Boolean, isCalendar: Boolean, selectedIdx: Int, initName: String, type: DealOptType, data: Any?, listener: SelectBoxListener) =
        onSelectBoxTab(0, selectedIdx, initName, data, listener, 0)

    /** Asks for the component's units and freebies unless they came already. */
    override fun onRequestDealCmptOption(
        isNeedFrebieRequest: Boolean, itemId: String?, siteNo: String?, salestrNo: String?, frebieInclYn: String?,
        dispSiteNo: String?, frebieCallback: FrebieListCallback?, resultCallback: (Boolean) -> Unit
    ) {
        // Units already known answer true at once, with no request and no freebie callback.
        if (!isNeedFrebieRequest) return resultCallback(true)
        val params = RequestParams.create().apply {
            put("itemId", itemId.orEmpty())
            put("siteNo", siteNo.orEmpty())
            put("salestrNo", salestrNo.orEmpty())
            put("frebieInclYn", frebieInclYn.orEmpty())
        }
        // Asked on the component's display site when it names one, else on the mall's; null params
        // are sent as empty strings.
        ReqDealCmptOption().send(DataStoreRequest.SiteRequestConfig(dispSiteNo ?: displayMall.siteNo), params,
            object : ApiCallbacks.ResultCallback<ReqDealCmptOption, GetCommonData<DealItemOptionFrebieList>>() {
                override fun onResultSuccess(fromCache: Boolean, request: ReqDealCmptOption, data: GetCommonData<DealItemOptionFrebieList>?) {
                    // A late answer calls neither callback.
                    if (!isAdded) return
                    frebieCallback?.onResponseFrebieList(data?.data)
                    // The freebie callback gets the data even when it is null; the result is true
                    // only when data came.
                    resultCallback(data?.data != null)
                }

                override fun onResultError(request: ReqDealCmptOption, data: GetCommonData<DealItemOptionFrebieList>?): Boolean {
                    if (isAdded) {
                        PdToast.showPDToastNormal(data?.msg ?: getString(StringRes2.splash_network_error))
                        // False reaches the caller only while attached, after the message.
                        resultCallback(false)
                    }
                    return true
                }
            })
    }

    /** A chosen product whose units are known gets its option box (in place of the earlier one). */
    override fun onSelectedUItem(item: DealSelectBoxOptionItem, frebie: DealFrebieList?, isResponse: Boolean) {
        // A product whose units have not arrived changes nothing.
        if (item.dealItemOptionFrebieList == null) return
        // The old option box goes first, so at most one shows.
        onRemoveCmptOptionSelectBox()
        // Without a product box nothing is added, though the old option box is already gone.
        val product = dealCmptBox ?: return
        // Shares the product box's deal stock action and goes in at index 1, right under the
        // product box.
        dealCmptOptionBox = DealOptHeaderTextSelectBox(requireContext(), product.dealStockAction, DealOptType.CMPT_OPTION, this, selectLayout.optionBarViewHelper, item)
            .also { bodyContainerView.addView(it, 1) }
    }

    override fun onSelectedOptionItem(item: DealSelectBoxOptionItem?, uitem: DealUItemList?, frebie: DealFrebieList?) {
        uitem ?: return
        // The row name joins the product's option name, the unit name and the freebie after "+ ",
        // skipping nulls, as "Set A / Blue / + Bag".
        val name = listOfNotNull(item?.cmptOptionName, uitem.uitemNm, frebie?.frebieNm?.let { "+ $it" }).joinToString(" / ")
        // The id joins the product's item id and the unit id with a colon, as "P1:U2"; the unit's
        // own stock goes in as the limit.
        addUserOption(name, "${item?.dealCmptItemList?.itemId}:${uitem.uitemId}", uitem.sellprc, uitem.usablInvQty, false)
    }

    override fun onSelectItem(itemSellTypeCd: String?, isSelectItem: Boolean) = showUserOptions()

    override fun onCloseCmptOptionSelectBox() = selectLayout.closeSelectBoxLayout()

    override fun onRemoveCmptOptionSelectBox() {
        dealCmptOptionBox?.let { bodyContainerView.removeView(it) }
        dealCmptOptionBox = null
    }

    override fun onResetCmptOptionSelectBox() {
        dealCmptOptionBox?.refreshOptionView(-1)
    }

    override fun setMainOptionBarSoldOut(isSoldOut: Boolean) {
        // Only stored, for readers of isMainOptionBarSoldOut.
        isMainOptionBarSoldOut = isSoldOut
    }

    override fun onClearAllUItemList() {
        // Drops every chosen row, then redraws the empty list and the total for nothing.
        stockAction?.userOptionItems?.clear()
        showUserOptions()
    }

    /** Restock alarms are not offered: the select layer never shows their button (setShowAlarmBtn). */
    override fun onApplyAlarm(itemId: String?, uItemId: String?, siteNo: String?, salestrNo: String?) {}

    override fun onShowKeyboard(position: Int, scrollHeight: Int, dealSelectedOptKey: String?) {
        // Scrolls the options down by the height the input box asks for.
        rootView.findViewById<ScrollView>(IdRes.svOption).smoothScrollBy(0, scrollHeight)
    }

    override fun onHideKeyboard() {}

    /** The chosen units and components with their counts (- and + change them) and the total. */
    private fun showUserOptions() {
        val action = stockAction ?: return
        val list = rootView.findViewById<LinearLayout>(IdRes.layoutSelectedOptions)
        // Rebuilt from scratch each time, so the rows always follow the action's items and counts.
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
            // A weighted cell gets width 0 and shares the spare width, while the others wrap their
            // text. Only the name cell has weight, so it stretches and the buttons and price stay
            // at the end.
            layoutParams = LinearLayout.LayoutParams(if (weight > 0) 0 else ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, weight)
        }
        fun change(delta: Int) {
            // A refused change shows a toast only when raising the count, naming the stock as the
            // maximum; a refused lowering is silent.
            if (!action.changeCount(option, delta) && delta > 0) {
                PdToast.showPDToastNormal(getString(StringRes2.pd_option_max_count, option.stock))
            }
            // Redrawn either way, which rebuilds this row too.
            showUserOptions()
        }
        return LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(cell(option.name, 1f).apply { gravity = Gravity.START })
            addView(cell("-").apply { setOnClickListener { change(-1) } })
            addView(cell(option.count.toString()))
            addView(cell("+").apply { setOnClickListener { change(1) } })
            // The row price is unit price times count, as 12000 × 2 = 24000.
            addView(cell(getString(StringRes2.pd_option_won, option.price * option.count)))
        }
    }

    companion object {
        const val ARG_ITEM_ID = "itemId"
        /**
         * The screen code handed to the option bar helper.
         */
        private const val SCREEN_CD = "10000000046"

        @JvmStatic
        fun newInstance(displayMall: DisplayMall, itemId: String) = ProdOptionLayerFragment().apply {
            // The mall's bundle carries the item id under ARG_ITEM_ID, which loadData reads back.
            arguments = BaseFragment.createBundle(displayMall).apply { putString(ARG_ITEM_ID, itemId) }
        }
    }
}
