/*
 * Loads live-commerce broadcast data from the URL given at construction and shows it in the view
 * as swipe list items. loadData sends the request with the display mall's site number. On success,
 * setData maps each live-info entry to a BannerList and wraps it as list item data. It then passes
 * the finished list and a log object to view.updateMultiView.
 */
package com.minolio.base.presentation.main.presenter

import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.datastore.ReqSsgLivecommerceMultiNoti
import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.LiveCommerceMultiDataList
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.base.presentation.AbstractPresenter

import unnamed.ApiCallbacks
import unnamed.LiveCommercePresenter
import unnamed.LiveCommerceView
import unnamed.ListItemData
import unnamed.LogBuilder
import unnamed.PresenterContext
import unnamed.RequestParams
import unnamed.UiDataFactory
import unnamed.VideoDataBuilder

class LiveCommerceMultiPresenter(
    view: LiveCommerceView, bridgeCallback: PresenterContext,
    val url: String
) :
    AbstractPresenter<LiveCommerceView>(view, bridgeCallback), LiveCommercePresenter {

    override fun loadData(vararg reqParams: String) {
        val params: RequestParams = RequestParams.create()

        ReqSsgLivecommerceMultiNoti(url).send(
            DataStoreRequest.SiteRequestConfig(displayMall.siteNo),
            params,
            object : ApiCallbacks.ResultCallback<ReqSsgLivecommerceMultiNoti?, GetCommonData<LiveCommerceMultiDataList?>?>() {
                override fun onResultSuccess(
                    bCacheData: Boolean,
                    request: ReqSsgLivecommerceMultiNoti?,
                    resData: GetCommonData<LiveCommerceMultiDataList?>?
                ) {
                    super.onResultSuccess(bCacheData, request, resData)
                    // A null response or null data skips setData, so the view is not updated at
                    // all. Cached results (bCacheData true) are handled exactly like fresh ones.
                    if (null != resData && null != resData.data) {
                        setData(resData.data!!)
                    }
                }
            })
    }

    fun setData(dataList: LiveCommerceMultiDataList) {

        val listItemData = ArrayList<ListItemData>()

        // A null liveInfoList still reaches updateMultiView, with an empty list.
        if (null != dataList.liveInfoList) {

            for (liveInfo in dataList.liveInfoList) {

                // The banner's image and the video thumbnail built below both come from repImgUrl.
                val liveInfoData = BannerList().apply {
                    id = liveInfo.scomBrocOrgaId
                    maiTitleNm1 = liveInfo.brocTitleNm
                    subtitlNm1 = liveInfo.subtitlNm1
                    subtitlNm2 = liveInfo.subtitlNm2
                    imgFileNm = liveInfo.repImgUrl
                    lnkdUrl = liveInfo.livePageLinkUrl
                }

                val innerUiData = UiDataFactory.getTSsgLiveSwipe01InnerUiData(
                    liveInfoData,
                    VideoDataBuilder.createBuilder("").setThumbnailUrl(liveInfo.repImgUrl)
                        .videoData, null
                )

                // Every entry is added with the same type value 0, in the order of liveInfoList.
                listItemData.add(ListItemData(0, innerUiData))
            }
        }

        // The log object is built from the bridge callback and a fixed code string.
        view.updateMultiView(
            listItemData, LogBuilder.createBuilder(bridgeCallback, "00226_000000816").get()
        )
    }
}
