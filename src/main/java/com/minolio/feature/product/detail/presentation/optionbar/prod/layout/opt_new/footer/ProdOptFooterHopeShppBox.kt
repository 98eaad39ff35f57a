/*
 * Shows the desired-shipping-date box in the option footer, filled from the current item of the
 * stock service. The four-argument constructor binds the helper, stock action and listener, then
 * refreshes the display. Tapping the name sends a log and opens the select layout in list mode.
 */
package com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.footer

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.minolio.feature.product.detail.data.entity.detail.base.PDHopeShppList
import com.minolio.feature.product.detail.presentation.optionbar.common.view.BaseOptHopeShppBox
import com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.ProdOptBarViewHelper

import unnamed.StockItem
import unnamed.IdRes
import unnamed.DtlInfoUtil
import unnamed.OnPdOptHeaderListener
import unnamed.ProdStockAction

class ProdOptFooterHopeShppBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseOptHopeShppBox(context, attrs, defStyleAttr) {
    /**
     * Only the four-argument constructor sets these fields. Reading them in a view built by the
     * XML constructor throws UninitializedPropertyAccessException.
     */
    private lateinit var prodOptBarViewHelper: ProdOptBarViewHelper
    private lateinit var prodStockAction: ProdStockAction
    private lateinit var onPdOptFooterListener: OnPdOptHeaderListener

    constructor(
        context: Context,
        prodOptBarViewHelper: ProdOptBarViewHelper,
        prodStockAction: ProdStockAction,
        listener: OnPdOptHeaderListener
    ) : this(context) {
        this.bindData(prodOptBarViewHelper, prodStockAction, listener)
        this.refreshDisplay()
    }


    /**
     * Returns an empty string when the service, its item or the item's text is null.
     */
    override fun getHopeShppStr(): String {
        prodStockAction.stockService?.getItem()?.let { item ->
            item.hopeShppStr?.let { hopeShppStr -> return hopeShppStr }
        }

        return ""
    }


    override fun getHopeShppListItem(item: PDHopeShppList): StockItem? {
        return prodStockAction.getBaseStockItem(context, prodStockAction, item)
    }

    override fun clickOptionName(view: View) {
        prodOptBarViewHelper.sendReacting(
            "t00060",
            DtlInfoUtil.getDefaultDtlInfo(unitTextValue = "희망발송일_상세레이어")
        )
        // Opens box position 0 with the current selection and option type 1, which
        // ProdOptSelectLayout shows as a list with the desired-shipping-date log label. The view
        // must carry a String under the init-name tag, or the cast throws.
        onPdOptFooterListener.onSelectBoxTab(
            0, this.selectedIdx, view.getTag(IdRes.selectbox_init_name) as String, view.getTag(
                IdRes.selectbox_data
            ),
            this,
            1
        )
    }

    private fun bindData(
        prodOptBarViewHelper: ProdOptBarViewHelper,
        prodStockAction: ProdStockAction,
        listener: OnPdOptHeaderListener
    ) {
        this.prodOptBarViewHelper = prodOptBarViewHelper
        this.prodStockAction = prodStockAction
        // Set before refreshDisplay runs in the constructor, so the first display already has the
        // list.
        this.hopeShppList = prodStockAction.stockService.item?.hopeShppList
        onPdOptFooterListener = listener
    }
}
