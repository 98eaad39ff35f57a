/*
 * Shows the title row of the add-on component section: it binds the stock action as the item and
 * itself as the view model, and writes the sales store name in brackets.
 */
package com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.library.baseAdapters.BR

import unnamed.LayoutRes2
import unnamed.ProdOptHeaderCmptTitleBoxBinding
import unnamed.ProdStockAction

class ProdOptHeaderCmptTitleBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    constructor(
        context: Context, prodStockAction: ProdStockAction, salestrNo: String?, salestrNm: String?
    ) : this(
        context
    ) {
        binding.setVariable(BR.item, prodStockAction)
        binding.setVariable(BR.vm, this)

        bindSalestr(salestrNo, salestrNm)
    }

    /**
     * This initializer is written after the secondary constructor but runs inside the primary
     * constructor, so binding is ready before that constructor's body uses it.
     */
    private val binding: ProdOptHeaderCmptTitleBoxBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        LayoutRes2.layout_pd_opt_header_cmpt_title_box,
        this,
        true
    )

    fun getRootLayout(): LinearLayout = binding.rootLayout

    var salestrNo: String? = ""

    private fun bindSalestr(salestrNo: String?, salestrNm: String?) {
        this.salestrNo = salestrNo ?: ""
        // A null name still shows as empty brackets, and a null store number is stored as an empty
        // string.
        binding.cmptTitleSiteName.text = "[${salestrNm ?: ""}]"
    }
}
