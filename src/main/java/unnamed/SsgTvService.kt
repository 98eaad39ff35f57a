/*
 * Turns the TV page's callback requests into suspend functions. All content calls share send: it
 * drops null or empty parameters, calls one ReqSsgTv path for the given mall's site, and resumes
 * with the envelope's data, or null on error. The alarm toggle uses its own request at the
 * broadcast's address and hands back whatever answer came, whether it succeeded or failed.
 */
package unnamed

import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.datastore.ReqSsgLiveNoti
import com.minolio.base.data.datastore.ssgtv.ReqSsgTv
import com.minolio.base.data.entity.common.GetCommonData
import com.minolio.base.data.entity.result.Result
import com.minolio.base.data.entity.ssgtv.SsgTvDiData
import com.minolio.base.infrastructure.DisplayMall
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

typealias TvService = SsgTvService

/** The TV page's requests; each answers null when it failed. */
class SsgTvService : IRepository {

    /** The title and sub tabs; the one named by dispVodcBrocId (else the first) is the current one. */
    suspend fun getMain(displayMall: DisplayMall, dispVodcBrocId: String?): SsgTvDiData? =
        send(ReqSsgTv.PATH_MAIN, displayMall, mapOf("dispVodcBrocId" to dispVodcBrocId))

    /** A page (from 1) of the videos of a sub tab, of one of its categories when ctgId is given. */
    suspend fun getVideos(displayMall: DisplayMall, dispVodcBrocId: String?, ctgId: String?, page: Int): SsgTvDiData? =
        send(ReqSsgTv.PATH_VIDEOS, displayMall, mapOf("dispVodcBrocId" to dispVodcBrocId, "ctgId" to ctgId, "page" to page.toString()))

    /**
     * The live broadcasts; a live sub tab shows them as a single row.
     */
    suspend fun getLive(displayMall: DisplayMall): SsgTvDiData? = send(ReqSsgTv.PATH_LIVE, displayMall, emptyMap())

    /** The live broadcasts whose alarm the member turned on. */
    suspend fun getPushList(displayMall: DisplayMall): SsgTvDiData? = send(ReqSsgTv.PATH_PUSH_LIST, displayMall, emptyMap())

    /**
     * The campaign banner, in the same envelope as the other page answers.
     */
    suspend fun getCampaignBanner(displayMall: DisplayMall): SsgTvDiData? = send(ReqSsgTv.PATH_CAMPAIGN, displayMall, emptyMap())

    /** Turns the broadcast's alarm on or off at its alarm address; the answer, or null when unreachable. */
    suspend fun toggleAlarm(displayMall: DisplayMall, notiRegUrl: String, scomBrocOrgaId: String): Result? = suspendCancellableCoroutine { cont ->
        ReqSsgLiveNoti(notiRegUrl).send(DataStoreRequest.SiteRequestConfig(displayMall.siteNo),
            RequestParams.create().apply { put("scomBrocOrgaId", scomBrocOrgaId) },
            object : ApiCallbacks.ResultCallback<ReqSsgLiveNoti, Result>() {
                override fun onResultSuccess(fromCache: Boolean, request: ReqSsgLiveNoti, data: Result?) {
                    cont.resume(data)
                }

                override fun onResultError(request: ReqSsgLiveNoti, data: Result?): Boolean {
                    // An error also hands back its answer, which is why SsgTvLiveHolder checks
                    // isSuccess rather than null.
                    cont.resume(data)
                    return true
                }
            })
    }

    private suspend fun send(path: String, displayMall: DisplayMall, params: Map<String, String?>): SsgTvDiData? =
        suspendCancellableCoroutine { cont ->
            ReqSsgTv(path).send(DataStoreRequest.SiteRequestConfig(displayMall.siteNo),
                RequestParams.create().apply { params.forEach { (k, v) -> if (!v.isNullOrEmpty()) put(k, v) } },
                object : ApiCallbacks.ResultCallback<ReqSsgTv, GetCommonData<SsgTvDiData>>() {
                    override fun onResultSuccess(fromCache: Boolean, request: ReqSsgTv, data: GetCommonData<SsgTvDiData>?) {
                        // A missing envelope or missing data resumes with null, the same as an
                        // error.
                        cont.resume(data?.data)
                    }

                    override fun onResultError(request: ReqSsgTv, data: GetCommonData<SsgTvDiData>?): Boolean {
                        // Errors resume with null instead of throwing, so every content call
                        // answers null on failure.
                        cont.resume(null)
                        return true
                    }
                })
        }
}
