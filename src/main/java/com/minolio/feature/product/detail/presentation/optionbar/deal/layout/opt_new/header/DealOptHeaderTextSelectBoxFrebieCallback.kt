/*
 * Handles the freebie-list response for an option request that DealOptHeaderTextSelectBox made
 * with isInitRequest false. It caches the list on the option item and reports the selection
 * through the box's listener.
 */
package com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new.header

import com.minolio.feature.product.detail.data.entity.deal.DealFrebieList
import com.minolio.feature.product.detail.data.entity.deal.DealItemOptionFrebieList
import unnamed.DealSelectBoxOptionItem
import unnamed.FrebieListCallback

/**
 * Stores the received freebie list on the option item and reports the selected item.
 */
class DealOptHeaderTextSelectBoxFrebieCallback(
    private val dealSelectBoxOptionItem: DealSelectBoxOptionItem,
    private val box: DealOptHeaderTextSelectBox
) :
    FrebieListCallback {
    override fun onResponseFrebieList(dealItemOptionFrebieList: DealItemOptionFrebieList?) {
        // A null response is ignored, so the item keeps no list and the listener is not told.
        if (dealItemOptionFrebieList != null) {
            // Once this is cached, the item's later selections find a list and need no freebie
            // request.
            dealSelectBoxOptionItem.dealItemOptionFrebieList = dealItemOptionFrebieList
            val frebieList: DealFrebieList? =
                box.dealStockAction.getDealFrebieListFromIndex(dealItemOptionFrebieList.frebieList)
            box.onDealOptHeaderListener.onSelectedUItem(dealSelectBoxOptionItem, frebieList, true)
        }
    }
}
