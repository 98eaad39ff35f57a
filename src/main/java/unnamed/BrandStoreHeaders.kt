/*
 * Turns a brand store's header reply into the models its header views show, and fetches that
 * reply. MallHeaderRepository.loadHeader sends a ReqBrandStore request and emits a LOADING step,
 * then one SUCCESS or ERROR step, through a callbackFlow. header() builds the request parameters
 * and waits for the first step that is not LOADING. It returns the store entity only on success.
 * RequestBrandStoreHeader and RequestBlossomHeader pass that entity to HeaderMapper, which builds
 * the menu bar first and reuses its colours for the tabs or the blossom header. HeaderApiWorker
 * passes the screen's mall, the store id and a BrandStoreErrorHelper to FamilyHeaderLoader.
 */
package unnamed

import android.app.AlertDialog
import com.minolio.base.data.datastore.DataStoreRequest
import com.minolio.base.data.datastore.specialstore.ReqBrandStore
import com.minolio.base.data.entity.common.GetFrontCommonData
import com.minolio.base.data.entity.specialstore.MenuItem
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreType
import com.minolio.feature.brandstore.abcmm.presentation.unit.gnb.GnbBlossomViewUiData
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import com.minolio.base.data.entity.specialstore.BrandStoreData as StoreEntity

/** A menu of a store as a tab: its name, and the menu (with the link of its page) it stands for. */
class MenuTabItem(val origin: MenuItem, val selected: Boolean = false) : TabItem {
    /**
     * A null menuId becomes an empty string, so a tab id is never null.
     */
    override fun getTabItemId(): String = origin.menuId.orEmpty()

    override fun getTabItemNm(): String = origin.dispMenuNm.orEmpty()
}

typealias MenuTreeItem = MenuTabItem

/** The store's menu tabs under its header, in the store's colours. */
class MenuCategory(val bgColor: String, val iconType: String, val menuTreeBaseItems: List<TabItem>)

/** A brand store's header: its menu bar and its menu tabs. */
class BrandStoreHeader(val brandStoreId: String?, val menu: MenuBarData, val category: MenuCategory)

typealias BrandStoreHeaderData = BrandStoreHeader

typealias BrandStoreHeaderUiData = BrandStoreHeader

typealias BrandStoreData = BrandStoreHeader

/** A store's current menu (its page) and that menu's siblings as tabs. */
class MenuMainData(val menu: MenuItem?, val siblingUiData: List<MenuTabItem>)

/** The blossom store's header and its current menu. */
class BlossomMenuData(val gnbBlossomViewUiData: GnbBlossomViewUiData, val menuCurrent: MenuItem?)

/** Turns a store's header reply into what its header views show. */
class HeaderMapper(private val type: BrandStoreType = BrandStoreType.FAMILY) {
    /**
     * Builds the menu bar once and gives the tab category the same background and icon colours, so
     * the bar and the tabs always match. Each menuTree entry becomes an unselected tab, in order.
     * Null data gives a header with a null id, white and "BLACK" colours, and no tabs.
     */
    fun procHeader(data: StoreEntity?): BrandStoreHeader {
        val menu = menuBar(data)
        return BrandStoreHeader(data?.spcshopId, menu, MenuCategory(menu.bgColor, menu.iconColor, data?.menuTree.orEmpty().map { MenuTabItem(it) }))
    }

    /**
     * The menu colour gets a "#" prefix: for example, "FF0000" becomes "#FF0000". When no colour
     * is given, the background falls back to "#FFFFFF" and the icon to "BLACK". storeId is never
     * null but storeName may be, and origin keeps the whole entity.
     */
    fun menuBar(data: StoreEntity?) = MenuBarData(
        storeId = data?.spcshopId.orEmpty(),
        storeName = data?.spcshopNm,
        type = type,
        bgColor = data?.optionColor?.menu?.let { "#$it" } ?: "#FFFFFF",
        iconColor = data?.option?.iconType?.value1 ?: "BLACK",
        logoImage = data?.option?.logo?.value2,
        likeInfo = data?.clipInfo,
        shareInfo = data?.shareInfo,
        origin = data,
    )

    /**
     * The blossom header reuses the bar's colours and logo. The search colour and the top header
     * image come from the option's value1 fields. The menu list gets the same tabs as the bar.
     */
    fun blossom(data: StoreEntity?): GnbBlossomViewUiData {
        val menu = menuBar(data)
        val tabs = data?.menuTree.orEmpty().map { MenuTabItem(it) }
        val header = HeaderUiData(data?.spcshopNm, menu.bgColor, menu.iconColor, data?.option?.searchColor?.value1,
            data?.option?.topHeaderImg?.value1, menu.logoImage, data?.clipInfo, data?.shareInfo, data)
        return GnbBlossomViewUiData(header, menu, MenuListUiData(menu.bgColor, menu.iconColor, tabs))
    }
}

/** A header request's step as the header flow emits it. */
class HeaderResource(val status: ApiStatus, val data: GetFrontCommonData<StoreEntity>?, val isLoading: Boolean? = null)

/** A brand store's header request (ReqBrandStore): the store, its menus and the current one. */
open class MallHeaderRepository {
    /**
     * A collector always sees LOADING first, with isLoading set to true. After that it sees
     * exactly one SUCCESS or ERROR step carrying the reply, which may be null, and then the
     * channel closes.
     */
    fun loadHeader(displayMall: DisplayMall, params: SearchParams): Flow<HeaderResource> = callbackFlow {
        trySend(HeaderResource(ApiStatus.LOADING, null, true))
        ReqBrandStore().send(DataStoreRequest.SiteRequestConfig(displayMall.siteNo), params,
            object : ApiCallbacks.ResultCallback<ReqBrandStore, GetFrontCommonData<StoreEntity>>() {
                // fromCache is not read, so cached and fresh replies are both reported as SUCCESS.
                override fun onResultSuccess(fromCache: Boolean, request: ReqBrandStore, data: GetFrontCommonData<StoreEntity>?) {
                    trySend(HeaderResource(ApiStatus.SUCCESS, data))
                    close()
                }

                override fun onResultError(request: ReqBrandStore, data: GetFrontCommonData<StoreEntity>?): Boolean {
                    // The error step still carries the reply's data, so a collector can read what
                    // the reply says.
                    trySend(HeaderResource(ApiStatus.ERROR, data))
                    close()
                    return true
                }
            })
        // callbackFlow needs awaitClose at the end of its block, or it throws
        // IllegalStateException. Here it keeps the flow open until a callback calls close() or the
        // collector cancels.
        awaitClose()
    }

    /** The header of the store that paramData names (its sub page's link as subUrl), or null when it failed. */
    suspend fun header(displayMall: DisplayMall, paramData: ParamData, subPage: Boolean): StoreEntity? {
        // spcshopId is always sent. webUrl is added only when it is not null: as subUrl for a sub
        // page, as mainUrl otherwise. For example, subPage = true with a webUrl "x" sends
        // subUrl=x.
        val params = SearchParams.create().apply {
            put("spcshopId", paramData.brandStoreInfo.storeId)
            paramData.webUrl?.let { put(if (subPage) "subUrl" else "mainUrl", it) }
        }
        // first() skips the LOADING step and then cancels the flow once it has the reply.
        val reply = loadHeader(displayMall, params).first { it.status != ApiStatus.LOADING }
        // An ERROR reply and a SUCCESS reply whose data is null both give null.
        return if (reply.status == ApiStatus.SUCCESS) reply.data?.data else null
    }
}

typealias FamilyRepository = MallHeaderRepository

typealias BrandStoreRepository = MallHeaderRepository

/** Tells the user what a store's answer says when it carries a detail message (the store is closed, ...). */
class BrandStoreErrorHelper(private val screen: PresenterContext) {
    /**
     * Does nothing when the screen has no activity or the reply has no dtlMsg. Otherwise it shows
     * the message with an OK button that only dismisses the dialog.
     */
    fun checkDtlCode(reply: GetFrontCommonData<*>?) {
        val activity = screen.fragmentActivity ?: return
        if (!reply?.dtlMsg.isNullOrEmpty()) AlertDialog.Builder(activity).setMessage(reply?.dtlMsg).setPositiveButton(android.R.string.ok, null).show()
    }
}

/** Loads the family store's header for its screen's mall. */
class HeaderApiWorker(scope: kotlinx.coroutines.CoroutineScope, repository: MallHeaderRepository, private val screen: PresenterContext) {
    /**
     * One loader per worker, bound to the scope given to the constructor.
     */
    private val loader = FamilyHeaderLoader(repository, scope)

    fun loadHeader(spcShopId: String, onSuccess: (BrandStoreHeader, MenuItem?) -> Unit, onLoading: (Boolean) -> Unit, onError: () -> Unit) {
        // A new error helper is made for each load.
        loader.loadHeader(screen.displayMall, spcShopId, BrandStoreErrorHelper(screen), onSuccess, onLoading, onError)
    }
}

/** The brand store's header and its current menu. */
class RequestBrandStoreHeader(private val repository: MallHeaderRepository = MallHeaderRepository()) {
    class Result(val header: BrandStoreHeader, val menuCurrent: MenuItem?)

    /**
     * Always asks for the main page (subPage is false) and maps the header with the store type
     * from paramData. The result is null when the request did not succeed.
     */
    suspend operator fun invoke(displayMall: DisplayMall, paramData: ParamData): Result? =
        repository.header(displayMall, paramData, false)?.let { Result(HeaderMapper(paramData.brandStoreInfo.storeType).procHeader(it), it.menuCurrent) }
}

/** The blossom store's header and its current menu. */
class RequestBlossomHeader(private val repository: MallHeaderRepository = MallHeaderRepository()) {
    /**
     * The mapper always uses BLOSSOM here, whatever store type paramData holds.
     */
    suspend operator fun invoke(displayMall: DisplayMall, paramData: ParamData): BlossomMenuData? =
        repository.header(displayMall, paramData, false)?.let { BlossomMenuData(HeaderMapper(BrandStoreType.BLOSSOM).blossom(it), it.menuCurrent) }
}
