/*
 * Fetches the mall's history and hands the first entry's image URL to HistoryUtil, which announces
 * the change.
 */
package unnamed

import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.datastore.history.ReqHistoryList
import com.minolio.base.data.entity.common.GetFrontCommonData
import com.minolio.base.infrastructure.DisplayMall

/** The app bar's history thumbnail: the image of the latest entry of the history. */
object HistoryThumbnail {
    @JvmStatic
    fun updateHistoryThumbnail(displayMall: DisplayMall) {
        ReqHistoryList().send(DataStoreRequest.SiteRequestConfig(displayMall.siteNo),
            object : ApiCallbacks.ResultCallback<ReqHistoryList, GetFrontCommonData<ArrayList<HistoryItem>>>() {
                override fun onResultSuccess(fromCache: Boolean, request: ReqHistoryList, data: GetFrontCommonData<ArrayList<HistoryItem>>?) {
                    // The first entry is taken as the latest, and an empty or missing list sets
                    // the URL to null. Only success is handled, so an error leaves the old URL in
                    // place.
                    HistoryUtil.setHistoryProductImageUrl(data?.data?.firstOrNull()?.itemImgUrl)
                }
            })
    }
}
