/*
 * Callback for tab data that hides loading, puts the tab list into the TAB section, and then
 * starts the API load.
 */
package com.minolio.base.presentation.malltemplate.lifemagazine.vm

import java.util.ArrayList

import unnamed.HolderInfo
import unnamed.HolderInfoFactory
import unnamed.ListItemData
import unnamed.TabHolder

internal class LifeMagazineTabHandler(
    private val model: SsgLifeMagazineViewModel
) : (ArrayList<ListItemData>?) -> Unit {

    override fun invoke(list: ArrayList<ListItemData>?) {
        model.hideLoading()
        val list1 = ArrayList<HolderInfo>()
        // The list may be null and is wrapped as one sticky tab holder entry.
        list1.add(HolderInfoFactory.create(TabHolder::class.java, list).also { it.isSticky = true })
        model.setHolderInfoList(list1, SsgLifeMagazineViewModel.Section.TAB.ordinal)
        model.loadApi()
    }
}
