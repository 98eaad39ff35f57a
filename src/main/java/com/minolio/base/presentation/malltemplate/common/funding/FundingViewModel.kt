/*
 * loadInit reads the funding main once and lays it out in five fixed sections: banners at 0,
 * fundings going on at 1, finished at 2, asking for an encore at 3 and more banners at 4. Only
 * encore rows get a request count and a button, and the button calls requestEncore. The outcome of
 * an encore request reaches the fragment through fragAction, a LiveData the fragment observes.
 */
package com.minolio.base.presentation.malltemplate.common.funding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.infrastructure.vm.GlobalViewModel
import com.minolio.base.R
import com.minolio.base.SsgApplication
import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.ItemList
import com.minolio.base.data.entity.common.urr.UrrItem
import kotlinx.coroutines.launch
import unnamed.FundingEvent
import unnamed.FundingService
import unnamed.HolderInfo
import unnamed.IRepository
import unnamed.LoginChecker
import unnamed.MallRowHolder
import unnamed.MallRowUiData
import unnamed.PresenterContext
import unnamed.TabletItem

/**
 * The funding page: its banners, then the fundings going on, finished, and asking for an encore
 * (each with its number of requests and a button to ask for one more).
 */
class FundingViewModel(private val service: FundingService, bridgeCallback: PresenterContext) : GlobalViewModel(bridgeCallback) {

    /** A funding row, laid out as a tablet grid cell in universal mode. */
    class FundingItemUiData(title: String?, subtitle: String?, imageUrl: String?, linkUrl: String?,
                            buttonText: String?, onButton: ((Any?) -> Unit)?) :
        MallRowUiData(title, subtitle, imageUrl, linkUrl, buttonText, onButton), TabletItem

    private val _fragAction = MutableLiveData<FundingEvent>()
    val fragAction: LiveData<FundingEvent> get() = _fragAction

    override fun getIRepository(): IRepository = service

    override fun loadInit() {
        showLoading()
        viewModelScope.launch {
            val main = service.getMain(bridgeCallback.displayMall)
            hideLoading()
            if (main == null) {
                networkFail()
                return@launch
            }
            networkSuccess()
            // Each section keeps its number even when empty, because section() then returns an
            // empty list.
            processVM(true) {
                setHolderInfoList(banners(main.urr_m1), 0)
                setHolderInfoList(section(R.string.funding_now, main.urr_now, false), 1)
                setHolderInfoList(section(R.string.funding_finish, main.urr_finish, false), 2)
                setHolderInfoList(section(R.string.funding_encore, main.urr_encore, true), 3)
                setHolderInfoList(banners(main.urr_m2), 4)
            }
        }
    }

    override fun loadApi() {
    }

    /**
     * Missing banners give no rows.
     */
    private fun banners(list: List<BannerList>?): List<HolderInfo> =
        list.orEmpty().map { HolderInfo(MallRowHolder::class.java, MallRowUiData(it.title, it.subtitlNm1, it.imgFileNm, it.lnkdUrl)) }

    /** A titled section of fundings; none shows nothing. */
    private fun section(title: Int, urr: UrrItem?, encore: Boolean): List<HolderInfo> {
        val items = urr?.itemList.orEmpty()
        if (items.isEmpty()) return emptyList()
        val context = SsgApplication.getContext()
        // The section's title row comes first, so three encore items give four rows.
        return listOf(HolderInfo(MallRowHolder::class.java, context.getString(title))) + items.map { item ->
            HolderInfo(MallRowHolder::class.java, FundingItemUiData(
                item.title.ifEmpty { item.itemNm }, if (encore) context.getString(R.string.funding_encore_count, item.recomRegCnt ?: "0") else null,
                item.imgFileNm, item.lnkdUrl,
                if (encore) context.getString(R.string.funding_encore_btn) else null,
                if (encore) ({ _ -> requestEncore(item) }) else null))
        }
    }

    /**
     * Asks for an encore of the item: signed-out members are sent to sign in; a request that was
     * made before says so; otherwise the server's message shows and the page is read again.
     */
    fun requestEncore(item: ItemList) {
        // Checked before any request, so a signed-out member never reaches the server.
        if (!LoginChecker.isLogin()) {
            _fragAction.value = FundingEvent.RequireLogin
            return
        }
        viewModelScope.launch {
            val result = service.requestEncore(bridgeCallback.displayMall, item.itemId)
            when {
                result == null -> networkFail()
                // The code is compared as text. Any other code shows the message, or an empty one
                // when none came, and only a success reads the page again.
                result.code == ALREADY_REQUESTED -> _fragAction.value = FundingEvent.AlreadyRequested
                else -> {
                    _fragAction.value = FundingEvent.ShowMessage(result.msg.orEmpty())
                    if (result.isSuccess) refreshData()
                }
            }
        }
    }

    companion object {
        /** The result code of an encore that the member asked for before. */
        const val ALREADY_REQUESTED = "409"
    }
}
