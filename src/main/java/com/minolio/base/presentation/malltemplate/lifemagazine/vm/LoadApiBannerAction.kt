/*
 * Suspending action that adds prepared banner holder entries to the BANNER section of the view
 * model.
 */
package com.minolio.base.presentation.malltemplate.lifemagazine.vm

import java.util.ArrayList

import unnamed.HolderInfo

internal class LoadApiBannerAction(
    private val list: ArrayList<HolderInfo>,
    private val model: SsgLifeMagazineViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        // An empty list adds nothing.
        if(list.isNotEmpty()) {
            model
                .addHolderInfoList(list, SsgLifeMagazineViewModel.Section.BANNER.ordinal)
        }
    }
}
