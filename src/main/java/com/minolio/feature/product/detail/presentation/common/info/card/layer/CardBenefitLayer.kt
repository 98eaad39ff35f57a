/*
 * Fetches an item's card benefits for the mall's site and, once they arrive, stacks the card
 * benefits layer screen on the activity. open only sends the request and returns. The screen is
 * added later from the callback; on failure a toast shows the answer's message, or the network
 * error text when the answer has none.
 */
package com.minolio.feature.product.detail.presentation.common.info.card.layer

import androidx.fragment.app.FragmentActivity
import com.infrastructure.fragment.VideoViewModel
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.feature.product.detail.data.datastore.ReqPrdLayerInfo
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.PrdLayerInfoRoot
import unnamed.ApiCallbacks
import unnamed.NavigationHelper
import unnamed.PdToast
import unnamed.PresenterContext
import unnamed.RequestParams
import unnamed.StringRes2
import unnamed.SwipeConfig

/** Opens an item's card benefits layer once its benefits (ReqPrdLayerInfo) arrive; a failure is told. */
object CardBenefitLayer {
    fun open(activity: FragmentActivity, displayMall: DisplayMall, itemId: String) {
        val params = RequestParams.create().apply { put("itemId", itemId) }
        ReqPrdLayerInfo().send(DataStoreRequest.SiteRequestConfig(displayMall.siteNo), params,
            object : ApiCallbacks.ResultCallback<ReqPrdLayerInfo, GetCommonData<PrdLayerInfoRoot>>() {
                override fun onResultSuccess(fromCache: Boolean, request: ReqPrdLayerInfo, data: GetCommonData<PrdLayerInfoRoot>?) {
                    // An answer without data opens nothing and shows no message.
                    val layer = data?.data ?: return
                    // The layer gets a presenter context that hands back this same mall, and a new
                    // video view model.
                    val property = SwipeConfig.Property(PresenterContext { displayMall }, VideoViewModel())
                    NavigationHelper.addScreen(activity, CardMoreLayerFragment.newInstance(layer, property))
                }

                override fun onResultError(request: ReqPrdLayerInfo, data: GetCommonData<PrdLayerInfoRoot>?): Boolean {
                    PdToast.showPDToastNormal(data?.msg ?: activity.getString(StringRes2.splash_network_error))
                    return true
                }
            })
    }
}
