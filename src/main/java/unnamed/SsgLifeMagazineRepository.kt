/*
 * Wraps the magazine's callback-style data store requests as suspend functions. Each public call
 * builds its request and parameters, and send suspends until the request's callback answers. A
 * success gives the envelope's data, which may itself be null. An error gives null too, so a
 * caller cannot tell an empty answer from a failed one.
 */
package unnamed

import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.datastore.magazine.ReqMagazineBannerList
import com.minolio.base.data.datastore.magazine.ReqMagazineCategoryList
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.base.data.entity.common.magazine.MagazineBanrDiData
import com.minolio.base.data.entity.common.magazine.MagazineCategoryDiData
import com.minolio.base.infrastructure.DisplayMall
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** The life magazine's requests: its categories, and the articles of one, page by page. */
class SsgLifeMagazineRepository : IRepository {

    /** The categories, or null when the request failed. */
    suspend fun getCategories(displayMall: DisplayMall): MagazineCategoryDiData? = send(ReqMagazineCategoryList(), displayMall, null)

    /** The page (from 1) of the articles of the category code; null when the request failed. */
    suspend fun getBanners(displayMall: DisplayMall, page: Int, code: String?): MagazineBanrDiData? =
        send(ReqMagazineBannerList(), displayMall, RequestParams.create().apply {
            // The page is sent as text; for example, page 2 is sent as "2".
            put("page", page.toString())
            // A null or empty code sends no group parameter at all.
            if (!code.isNullOrEmpty()) put("shpgMgzContentGrpCd", code)
        })

    /**
     * Suspends the caller until the callback fires. D is taken from the caller's declared return
     * type.
     */
    private suspend fun <R : DataStoreRequest<R>, D> send(request: R, displayMall: DisplayMall, params: RequestParams?): D? =
        suspendCancellableCoroutine { cont ->
            request.send(DataStoreRequest.SiteRequestConfig(displayMall.siteNo), params,
                object : ApiCallbacks.ResultCallback<R, GetCommonData<D?>>() {
                    override fun onResultSuccess(fromCache: Boolean, request: R, data: GetCommonData<D?>?) {
                        // A missing envelope and an envelope without data both resume with null.
                        cont.resume(data?.data)
                    }

                    override fun onResultError(request: R, data: GetCommonData<D?>?): Boolean {
                        // Failure resumes with null instead of throwing, so callers only test for
                        // null.
                        cont.resume(null)
                        return true
                    }
                })
        }
}
