/*
 * Fetches the campaign banners and maps each to a MallRowHolder row with its title, subtitle,
 * image and link.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Loads the live campaign banners, as rows. */
class LiveCampaignBannerApiWorker(scope: CoroutineScope, service: SsgTvService, bridgeCallback: PresenterContext) :
    SsgTvApiWorker(scope, service, bridgeCallback) {

    fun loadData(onSuccess: (List<HolderInfo>) -> Unit, onLoading: () -> Unit, onComplete: () -> Unit) =
        run(onLoading, onComplete) {
            // A null answer, campaign or banner list skips onSuccess; an empty banner list still
            // calls it with no rows.
            service.getCampaignBanner(bridgeCallback.displayMall)?.campaign?.banner?.let { banners ->
                onSuccess(banners.map { HolderInfo(MallRowHolder::class.java, MallRowUiData(it.title, it.subtitlNm1, it.imgFileNm, it.lnkdUrl)) })
            }
        }
}
