/*
 * Implements a deal option-bar header that shows either the chosen product (CMPT) or the chosen
 * option of a product (CMPT_OPTION) and passes the user's choices to OnDealOptHeaderListener. The
 * secondary constructor binds the view, stores its collaborators through initialize and then
 * renders with refreshOptionView(-1), so initialize must run before any refresh. refreshOptionView
 * rebuilds the shown text and selectBoxDataList from DealStockAction and stores them as tags on
 * the name view, which clickOptionName reads back to open the list through onSelectBoxTab. A
 * chosen position comes back through onSelectedSelectBox, which may request the product's options
 * via requestCmptOption with the two callback classes. A selectedIdx of -1 means nothing is
 * chosen.
 */
package com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.library.baseAdapters.BR
import com.minolio.feature.product.detail.data.entity.deal.DealCmptItemList
import com.minolio.feature.product.detail.data.entity.deal.DealFrebieList
import com.minolio.feature.product.detail.data.entity.deal.DealUItemList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import unnamed.DealOptHeaderTextSelectBoxBinding
import unnamed.DealOptType
import unnamed.DealSelectBoxItem
import unnamed.DealSelectBoxOptionItem
import unnamed.DealStockAction
import unnamed.DrawableResources
import unnamed.IdResources
import unnamed.LayoutRes2
import unnamed.OnDealOptHeaderListener
import unnamed.OptBarViewHelper
import unnamed.PdToast
import unnamed.SelectBoxListener
import unnamed.StringRes2
import unnamed.getDefaultDtlInfo
import unnamed.sendReacting

class DealOptHeaderTextSelectBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle), SelectBoxListener {
    /**
     * Returns the spaceTop view of the binding, which is available as soon as init has inflated
     * the layout.
     */
    fun getSpaceTop(): View {
        return binding.spaceTop
    }

    private val binding: DealOptHeaderTextSelectBoxBinding
    /**
     * Decides which branch every method takes, product list (CMPT) or option list (CMPT_OPTION);
     * set once in initialize.
     */
    lateinit var dealOptType: DealOptType
        private set
    /**
     * Changed only by refreshOptionView; a negative value means nothing is selected.
     */
    var selectedIdx: Int
        private set
    /**
     * Placeholder text shown while nothing is selected; initialize assigns it only for CMPT and
     * CMPT_OPTION.
     */
    lateinit var initName: String
        private set
    private lateinit var optionTxt: String
    /**
     * For a CMPT_OPTION box, the product whose uitemList and frebieList feed this box; the reads
     * below go through safe calls, so a null item yields null lists.
     */
    var dealSelectBoxOptionItem: DealSelectBoxOptionItem? = null
        private set
    /**
     * Internal so the callback classes in this package can reach the listener and the stock action
     * through the box.
     */
    internal lateinit var onDealOptHeaderListener: OnDealOptHeaderListener
    internal lateinit var dealStockAction: DealStockAction
    private lateinit var optBarViewHelper: OptBarViewHelper
    /**
     * Replaced by a fresh list on every refresh, so a list already handed out as a view tag is not
     * changed afterwards.
     */
    lateinit var selectBoxDataList: ArrayList<DealSelectBoxItem>
        private set

    /**
     * Runs before the secondary constructor's body and attaches the inflated layout to this
     * FrameLayout.
     */
    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            inflater, LayoutRes2.layout_deal_opt_header_text_select_box, this,
            true
        )
        selectedIdx = -1
    }

    constructor(
        context: Context,
        dealStockAction: DealStockAction,
        dealOptType: DealOptType,
        listener: OnDealOptHeaderListener,
        helper: OptBarViewHelper,
        dealSelectBoxOptionItem: DealSelectBoxOptionItem? = null
    ) : this(context) {
        // Makes this instance available to the layout as the vm binding variable.
        binding.setVariable(BR.vm, this)
        // Must come before refreshOptionView, which reads initName, dealOptType and
        // dealStockAction.
        initialize(dealStockAction, dealOptType, listener, helper, dealSelectBoxOptionItem)
        refreshOptionView(-1)
    }

    /**
     * Sets selectedIdx, works out the text to show, and rebuilds the selectable list. Example: idx
     * -1 shows initName. For idx 2 in a CMPT box, the text is the cmptOptionName of the entry that
     * getDealSelectBoxOptionItemFromIndex returns for 2, or empty text if there is no entry or no
     * name.
     */
    fun refreshOptionView(idx: Int) {
        selectedIdx = idx
        selectBoxDataList = ArrayList()
        if (this.selectedIdx < 0) {
            optionTxt = initName
        } else {
            // Starts empty, so a missing item or name shows blank text instead of the previous
            // text.
            var name = ""
            if (dealOptType == DealOptType.CMPT) {
                val cmpList = dealStockAction.stockService.dealCmptMap
                val selectBoxOptionItem: DealSelectBoxOptionItem? =
                    dealStockAction.getDealSelectBoxOptionItemFromIndex(
                        cmpList,
                        this.selectedIdx
                    )
                if (selectBoxOptionItem != null) {
                    val cmptOptionName = selectBoxOptionItem.cmptOptionName
                    if (cmptOptionName != null) {
                        name = cmptOptionName
                    }
                }
                optionTxt = name
            } else if (dealOptType == DealOptType.CMPT_OPTION) {
                val itemList: ArrayList<DealUItemList>? =
                    dealSelectBoxOptionItem?.dealItemOptionFrebieList?.uitemList
                val item: DealUItemList? = dealStockAction.getDealUItemListFromIndex(
                    itemList,
                    this.selectedIdx
                )
                val selectBoxItem: DealSelectBoxItem? = dealStockAction.getBaseDealSelectBoxItem(
                    context,
                    dealOptType,
                    dealSelectBoxOptionItem,
                    item
                )
                if (selectBoxItem != null) {
                    val selectBoxItemName = selectBoxItem.selectBoxItemName
                    if (selectBoxItemName != null) {
                        name = selectBoxItemName
                    }
                }
                optionTxt = name
            }
        }
        // The list is rebuilt whether or not something is selected; CMPT entries follow the key
        // order of dealCmptMap.
        if (dealOptType == DealOptType.CMPT) {
            val cmpList = dealStockAction.stockService.dealCmptMap
            for (key in cmpList.keys) {
                val selectBoxItem: DealSelectBoxItem? = dealStockAction.getBaseDealSelectBoxItem(
                    context,
                    dealOptType,
                    cmpList[key],
                    null
                )
                if (selectBoxItem != null) {
                    selectBoxDataList.add(selectBoxItem)
                }
            }
        } else if (dealOptType == DealOptType.CMPT_OPTION) {
            val itemList: ArrayList<DealUItemList>? =
                dealSelectBoxOptionItem?.dealItemOptionFrebieList?.uitemList
            if (itemList != null) {
                for (item in itemList) {
                    // Entries whose uitemId equals UITEM_ID_NONE are left out of the list.
                    if (UITEM_ID_NONE != item.uitemId) {
                        val selectBoxItem: DealSelectBoxItem? =
                            dealStockAction.getBaseDealSelectBoxItem(
                                context,
                                dealOptType,
                                dealSelectBoxOptionItem,
                                item
                            )
                        if (selectBoxItem != null) {
                            selectBoxDataList.add(selectBoxItem)
                        }
                    }
                }
            }
        }
        // The tags carry the text, type and list to clickOptionName, which reads them from the
        // clicked view rather than from the fields.
        binding.rootView.contentDescription = optionTxt
        binding.name.text = optionTxt
        binding.name.setTag(IdResources.deal_selectbox_init_name, initName)
        binding.name.setTag(IdResources.deal_selectbox_type, dealOptType)
        binding.name.setTag(IdResources.deal_selectbox_data, selectBoxDataList)
        // Runs last so the background matches the selectedIdx set above.
        updateView()
    }

    /**
     * Forwards the product's identifiers to the listener. A frebie callback is attached only when
     * isInitRequest is false, while the result callback is always attached and carries the
     * deferred click action.
     */
    private fun requestCmptOption(
        dealSelectBoxOptionItem: DealSelectBoxOptionItem,
        isInitRequest: Boolean,
        isNeedFrebieRequest: Boolean,
        dealCmptItemList: DealCmptItemList,
        dispSiteNo: String?,
        clickActionUrlCallback: Function0<Unit>?
    ) {
        onDealOptHeaderListener.onRequestDealCmptOption(
            isNeedFrebieRequest,
            dealCmptItemList.itemId,
            dealCmptItemList.siteNo,
            dealCmptItemList.salestrNo,
            dealCmptItemList.frebieInclYn,
            dispSiteNo,
            if (!isInitRequest) DealOptHeaderTextSelectBoxFrebieCallback(
                dealSelectBoxOptionItem,
                this
            ) else null,
            DealOptHeaderTextSelectBoxResultCallback(clickActionUrlCallback, this)
        )
    }

    /**
     * Sends a reacting log under a fixed code, with the given text as unitTextValue.
     */
    private fun onSendLog(unitTextValue: String) {
        optBarViewHelper.sendReacting(
            "t00060",
            getDefaultDtlInfo(unitTextValue = unitTextValue)
        )
    }

    /**
     * The view must carry the tags set by refreshOptionView, because the init name and type are
     * cast from them. For a CMPT_OPTION box whose product is sold out or stopped selling, it shows
     * a toast and returns without logging or opening the list.
     */
    fun clickOptionName(view: View) {
        val type = view.getTag(IdResources.deal_selectbox_type)
        if (type == DealOptType.CMPT_OPTION) {
            val itemList: DealCmptItemList? = dealSelectBoxOptionItem?.dealCmptItemList
            if (itemList != null) {
                if ("Y" == itemList.soldOutYn || "Y" == itemList.stoppedSellingYn) {
                    PdToast.showPDToastNormal(context.getString(StringRes2.uitem_soldout))
                    return
                }
            }
        }
        // Each type logs its own label before the list is opened.
        if (dealOptType == DealOptType.CMPT) {
            onSendLog("상품_상세레이어")
        } else if (dealOptType == DealOptType.CMPT_OPTION) {
            onSendLog("옵션_상세레이어")
        }
        onDealOptHeaderListener.onSelectBoxTab(
            false,
            false,
            selectedIdx,
            view.getTag(IdResources.deal_selectbox_init_name) as String,
            view.getTag(IdResources.deal_selectbox_type) as DealOptType,
            view.getTag(IdResources.deal_selectbox_data),
            this
        )
    }

    private fun initialize(
        action: DealStockAction,
        type: DealOptType,
        listener: OnDealOptHeaderListener,
        helper: OptBarViewHelper,
        item: DealSelectBoxOptionItem?
    ) {
        dealStockAction = action
        dealOptType = type
        onDealOptHeaderListener = listener
        dealSelectBoxOptionItem = item
        optBarViewHelper = helper
        if (dealOptType == DealOptType.CMPT) {
            // Formatting with "%s" returns the resource string unchanged.
            initName = String.format("%s", context.getString(StringRes2.deal_prod_select))
        } else if (dealOptType == DealOptType.CMPT_OPTION) {
            initName = String.format("%s", context.getString(StringRes2.deal_option_select))
        }
    }

    /**
     * 상품, 옵션 선택 레이아웃 클릭시 결정한 값
     */
    fun onSelectedSelectBox(
        position: Int,
        isCall: Boolean,
        isSelectItem: Boolean = true,
        clickActionUrlCallback: Function0<Unit>? = null
    ) {
        // Refreshing first makes selectedIdx equal to position before the branches below read it.
        refreshOptionView(position)
        // when a freebie request is pending, the callback is left to the request's result callback
        var isNeedFrebieRequest = false
        if (selectedIdx >= 0) {
            if (dealOptType == DealOptType.CMPT) {
                val cmpList = dealStockAction.stockService.dealCmptMap
                val optionItem: DealSelectBoxOptionItem? =
                    dealStockAction.getDealSelectBoxOptionItemFromIndex(
                        cmpList,
                        this.selectedIdx
                    )
                if (optionItem != null) {
                    val itemList: DealCmptItemList? = optionItem.dealCmptItemList
                    if (itemList != null) {
                        // A sold-out or stopped product removes the option box, marks the bar sold
                        // out and resets this box to -1. The click action runs at once, and the
                        // return skips the final step.
                        if ("Y" == itemList.soldOutYn || "Y" == itemList.stoppedSellingYn) {
                            onDealOptHeaderListener.onCloseCmptOptionSelectBox()
                            onDealOptHeaderListener.onRemoveCmptOptionSelectBox()
                            onDealOptHeaderListener.setMainOptionBarSoldOut(true)
                            refreshOptionView(-1)
                            clickActionUrlCallback?.invoke()
                            return
                        }
                        val dispSiteNo: String? =
                            dealStockAction.stockService.dealInfo.item
                                ?.dispSiteNo
                        val type: String? = itemList.itemSellTypeCd
                        // For sell type "20", the option box is reset and options are requested
                        // with isInitRequest true, so no frebie callback is attached. If no frebie
                        // list is cached yet, the click action is left to the result callback.
                        if (type == "20") {
                            onDealOptHeaderListener.onResetCmptOptionSelectBox()
                            isNeedFrebieRequest =
                                optionItem.dealItemOptionFrebieList == null
                            requestCmptOption(
                                optionItem,
                                isInitRequest = true,
                                isNeedFrebieRequest,
                                itemList,
                                dispSiteNo,
                                clickActionUrlCallback
                            )
                            onDealOptHeaderListener.setMainOptionBarSoldOut(false)
                            if (!isCall) {
                                onDealOptHeaderListener.onCloseCmptOptionSelectBox()
                            }
                        } else {
                            // For other sell types, the option box is removed. A request is made
                            // only when isCall is true; otherwise the flag is cleared so the click
                            // action runs at the end.
                            onDealOptHeaderListener.onRemoveCmptOptionSelectBox()
                            if (!isCall) {
                                onDealOptHeaderListener.onCloseCmptOptionSelectBox()
                            }
                            isNeedFrebieRequest =
                                optionItem.dealItemOptionFrebieList == null
                            if (isCall) {
                                // Captures the flag's current value for the coroutine below.
                                val isNeedFrebieRequestFinal: Boolean = isNeedFrebieRequest
                                // Dispatchers.Main dispatches rather than running in place, so the
                                // request starts only after this call returns, after
                                // onSelectedUItem below has already reported the cached frebie
                                // list.
                                CoroutineScope(Dispatchers.Main).async {
                                    requestCmptOption(
                                        optionItem,
                                        false,
                                        isNeedFrebieRequestFinal,
                                        itemList, dispSiteNo,
                                        clickActionUrlCallback
                                    )
                                }.start()
                                onDealOptHeaderListener.onSelectedUItem(
                                    optionItem,
                                    dealStockAction.getDealFrebieListFromIndex(optionItem.dealItemOptionFrebieList?.frebieList),
                                    false
                                )
                            } else {
                                isNeedFrebieRequest = false
                            }
                            onDealOptHeaderListener.setMainOptionBarSoldOut(false)
                        }
                        // Reports the raw sell type code for both branches, but only when the
                        // choice came from the list.
                        if (isCall) {
                            onDealOptHeaderListener.onSelectItem(type, isSelectItem)
                        }
                    }
                }
            } else if (dealOptType == DealOptType.CMPT_OPTION) {
                // In an option box, the u-item and frebie list come from this box's own option
                // item; the listener hears of them only when isCall is true, while the sold-out
                // flag is cleared in either case.
                val uItemList: DealUItemList? = dealStockAction.getDealUItemListFromIndex(
                    dealSelectBoxOptionItem?.dealItemOptionFrebieList?.uitemList,
                    this.selectedIdx
                )
                val frebieList: DealFrebieList? =
                    dealStockAction.getDealFrebieListFromIndex(dealSelectBoxOptionItem?.dealItemOptionFrebieList?.frebieList)
                if (isCall) {
                    onDealOptHeaderListener.onSelectedOptionItem(
                        dealSelectBoxOptionItem,
                        uItemList,
                        frebieList
                    )
                }
                onDealOptHeaderListener.setMainOptionBarSoldOut(false)
            }
        } else {
            // With no selection, a product box also removes the option box and clears all u-items.
            if (dealOptType == DealOptType.CMPT) {
                onDealOptHeaderListener.onRemoveCmptOptionSelectBox()
                onDealOptHeaderListener.setMainOptionBarSoldOut(false)
                if (position < 0) {
                    onDealOptHeaderListener.onClearAllUItemList()
                }
            }
        }
        // When a freebie request is pending, this step is skipped and the result callback runs the
        // action on success.
        if (!isNeedFrebieRequest) {
            clickActionUrlCallback?.invoke()
        }
    }

    /**
     * Entry point from the list: counts as a call, with isSelectItem true and no click action.
     */
    override fun onSelectedSelectBox(position: Int) {
        onSelectedSelectBox(position, true)
    }

    /**
     * Only a selectedIdx of exactly -1 gets the placeholder background.
     */
    fun updateView() {
        if (selectedIdx == -1) {
            binding.name.setBackgroundResource(DrawableResources.shape_pd_search_box_pd)
        } else {
            binding.name.setBackgroundResource(DrawableResources.shape_pd_search_box)
        }
    }

    companion object {
        private const val UITEM_ID_NONE = "00000"
    }
}
