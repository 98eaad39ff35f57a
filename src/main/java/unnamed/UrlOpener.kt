/*
 * Sends a URL either to a screen of the app or to the system. openUrl looks up the URI's path in
 * the screens table and ignores the scheme and host. On a hit, it turns the query parameters into
 * a name-to-value map and passes the map to that row's builder; a non-null fragment then goes to
 * NavigationHelper.addScreen on the current activity. A miss, an opaque URI or a missing activity
 * sends an ACTION_VIEW intent instead. The builders share mall, link, linkArguments and
 * bundleArguments, and linkPaths exposes the table's keys to the URL table.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.minolio.base.SsgApplication
import com.minolio.feature.product.detail.presentation.common.asso.fragment.RelayAssoItemListFragment
import com.minolio.feature.product.detail.presentation.common.info.card.layer.CardBenefitLayer
import com.minolio.feature.product.detail.presentation.common.itemmarket.fullscreen.fragment.ITMKFragment
import com.minolio.feature.product.detail.presentation.optionbar.prod.layer.ProdOptionLayerFragment
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.malltemplate.ssg.ssgtv.SsgTvFragment
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.presentation.killermall.KillerMallSearchFragment
import com.minolio.feature.mlnb.MLNBFragment
import com.minolio.base.presentation.productlist.alternative.AlternativeProductsLayerFragment
import com.minolio.base.presentation.productlist.brandshop.fragment.BrandProductsFragment
import com.minolio.base.presentation.productlist.consolidation.fragment.ConsolidationFragment
import com.minolio.base.presentation.productlist.consolidation.fragment.ConsolidationLayerFragment
import com.minolio.base.presentation.productlist.planshop.PlanShopDetailFragment
import com.minolio.base.presentation.productlist.specialstore.fragment.SpecialStoreMainFragment
import com.minolio.base.presentation.openmarket.fragment.OMStoreDetailFragment
import com.minolio.base.presentation.ssgbaby.swipemenu.mybaby.SsgBabyMyBabyFragment
import com.minolio.base.presentation.ssgbaby.swipemenu.review.SsgBabyReviewFragment
import com.minolio.base.presentation.productlist.specialstore.sub.template.BrandStoreSubTemplateFragment
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreType

/**
 * Opens a landing URL of the app. A link whose path names a screen of the app opens that screen
 * over the current one; its pages and other links go to the viewer the system picks for them.
 */
object UrlOpener : com.minolio.base.presentation.web.LinkInterface {
    /**
     * The screens that links open, by the link's path; each is made from the link's query
     * parameters (null: the row opens its screen itself, once its data arrives).
     */
    private val screens: Map<String, (Map<String, String>) -> Fragment?> = mapOf(
        "/ssgtv/main.ssg" to { params -> SsgTvFragment().apply { arguments = linkArguments(params) } },
        "/killermall/search.ssg" to { q ->
            KillerMallSearchFragment(mall(q)).apply {
                // A missing title becomes an empty string, while a missing hint reaches
                // setHintText as null.
                setTitleName(q["title"].orEmpty())
                setHintText(q["hint"])
                // Tags arrive comma separated and blank entries are dropped, so "a,,b" gives [a,
                // b]; with no tags parameter the list is null.
                setTagList(q["tags"]?.split(",")?.filter { it.isNotBlank() }?.let { ArrayList(it) })
                // A search on this screen opens the results page of the link's mall, taken again
                // from siteNo through mall(q), and so goes back through openUrl.
                setListener(object : SearchResultListener { override fun updateResult(query: String) = openSearchResults(mall(q).siteNo, query) })
            }
        },
        "/item/itemMarket.ssg" to { q ->
            ITMKFragment.newInstance(mall(q), RequestParams.create().apply { q.forEach { (k, v) -> put(k, v) } })
        },
        "/item/relayAssoItem.ssg" to { q ->
            val query = q.entries.joinToString("&") { "${it.key}=${Uri.encode(it.value)}" }
            // Uri has already decoded the values, so they are encoded again while the keys stay as
            // they are: itemId "1 2" becomes "?itemId=1%202".
            RelayAssoItemListFragment.newInstance(mall(q), "?$query", Bundle().apply {
                // An absent inflowType or itemId is put into the extras as null.
                putString(RelayAssoItemListFragment.EXTRA_KEY_IN_FLOW_TYPE, q["inflowType"])
                putString(RelayAssoItemListFragment.EXTRA_KEY_PROD_ITEM_ID, q["itemId"])
            })
        },
        "/item/cardBenefit.ssg" to { q ->
            SsgApplication.sActivityContext?.let { CardBenefitLayer.open(it, mall(q), q["itemId"].orEmpty()) }
            // The layer is opened here through CardBenefitLayer.open, and only when
            // sActivityContext is set; returning null tells openUrl that there is no screen to
            // add.
            null
        },
        "/item/replaceItem.ssg" to { q ->
            AlternativeProductsLayerFragment.newInstance(BaseFragment.createBundle(mall(q)).apply {
                // itemId and siteNo go in as strings and are null when the link lacks them; siteNo
                // also picks the mall inside createBundle.
                putString(AlternativeProductsLayerFragment.EXTRA_KEY_ITEM_ID, q["itemId"])
                putString(AlternativeProductsLayerFragment.EXTRA_KEY_SITE_NO, q["siteNo"])
            })
        },
        "/plan/planShop.ssg" to { q ->
            PlanShopDetailFragment().apply {
                arguments = BaseFragment.createBundle(mall(q)).apply {
                    // Each id is stored under its own name and is null when the link lacks it.
                    listOf("planShopId", "dispCmptId", "themeId", "url").forEach { putString(it, q[it]) }
                    // forcedSiteNo is true only for a non-empty siteNo, which is the same test
                    // mall(q) uses to prefer the link's mall over the top one.
                    putBoolean("forcedSiteNo", !q["siteNo"].isNullOrEmpty())
                }
            }
        },
        "/brand/products.ssg" to { q ->
            BrandProductsFragment.newInstance(mall(q), q["dispCtgId"], q["siteNo"], q["brandId"], q["order"], q["sort"])
        },
        "/category/bundle.ssg" to { q -> ConsolidationFragment.newInstance(bundleArguments(q)) },
        "/cart/bundleSave.ssg" to { q -> ConsolidationLayerFragment.newInstance(bundleArguments(q)) },
        "/specialStore/main.ssg" to { q -> SpecialStoreMainFragment.newInstance(mall(q), q["spcshopId"].orEmpty()) },
        "/openmarket/storeDetail.ssg" to { q -> OMStoreDetailFragment.newInstance(mall(q), q["postId"]) },
        "/item/option.ssg" to { q -> ProdOptionLayerFragment.newInstance(mall(q), q["itemId"].orEmpty()) },
        "/mlnb/menu.ssg" to { q -> MLNBFragment.newInstance(mall(q), q["tabId"].orEmpty(), q["ctgId"]) },
        "/ssgbaby/myBaby.ssg" to { q -> SsgBabyMyBabyFragment.newInstance(mall(q)) },
        "/ssgbaby/review.ssg" to { q ->
            SsgBabyReviewFragment.newInstance(mall(q), Bundle().apply {
                putString(SsgBabyReviewFragment.EXTRA_REVIEW_QUERY, q["query"])
                q["checkFilter"]?.split(",")?.filter { it.isNotBlank() }?.let { putStringArrayList(SsgBabyReviewFragment.SELECT_PHOTO_FILTER, ArrayList(it)) }
            })
        },
        "/brandStore/main.ssg" to { q -> brandStore(q, BrandStoreType.NORMAL, "/brandStore/main.ssg") },
        "/blossom/main.ssg" to { q -> brandStore(q, BrandStoreType.BLOSSOM, "/blossom/main.ssg") },
        "/family/main.ssg" to { q -> brandStore(q, BrandStoreType.FAMILY, "/family/main.ssg") },
        "/brandStore/category.ssg" to { q ->
            val type = q["storeType"]?.let { t -> BrandStoreType.values().firstOrNull { it.name == t } } ?: BrandStoreType.NORMAL
            // storeType must equal an enum name exactly. "FAMILY" picks FAMILY, while "family", an
            // unknown name or no parameter falls back to NORMAL. The link is rebuilt with this
            // path for the screen.
            BrandStoreSubTemplateFragment.newInstance(BaseFragment.createBundle(mall(q)), BrandStoreInfo(q["spcshopId"].orEmpty(), type), link("/brandStore/category.ssg", q))
        },
    )

    /** A bundle's list: the mall on top and the bundle's ids from the link. */
    private fun bundleArguments(q: Map<String, String>) = BaseFragment.createBundle(mall(q)).apply {
        // Both /category/bundle.ssg (a full screen) and /cart/bundleSave.ssg (a layer) use these
        // arguments; absent ids are put as null.
        listOf("siteNo", "itemSiteNo", "grpAddrId", "shppcstId", "dispCtgId", "splVenId").forEach { putString(it, q[it]) }
    }
    /** The main screen of the brand store (of the kind) that the link names. */
    private fun brandStore(q: Map<String, String>, type: BrandStoreType, path: String): Fragment =
        TemplateDelegate.newStoreScreen(BaseFragment.createBundle(mall(q)), BrandStoreInfo(q["spcshopId"].orEmpty(), type), link(path, q))

    /**
     * Rebuilds a link with its values encoded: ("/family/main.ssg", {spcshopId=7}) gives
     * "/family/main.ssg?spcshopId=7", and no parameters leave "/family/main.ssg?".
     */
    private fun link(path: String, q: Map<String, String>) = q.entries.joinToString("&", "$path?") { "${it.key}=${Uri.encode(it.value)}" }

    /** The arguments of a screen made by its class alone: the mall on top and the link's parameters. */
    private fun linkArguments(params: Map<String, String>) = BaseFragment.createBundle(DisplayMallHolder.getTopDisplayMall()).apply {
        // The map is copied into a HashMap so that it has a Serializable type for putSerializable.
        putSerializable("extra_key_param_data", HashMap(params))
    }

    /** The mall a link names (siteNo), else the mall on top. */
    private fun mall(q: Map<String, String>): DisplayMall =
        q["siteNo"]?.takeIf { it.isNotEmpty() }?.let { DisplayMall(it) } ?: DisplayMallHolder.getTopDisplayMall()

    /** The paths of the links that open screens of the app. */
    val linkPaths: Set<String> get() = screens.keys

    /** Opens the mall's search results for the keyword. */
    fun openSearchResults(siteNo: String?, query: String) =
        openUrl(DispSiteUrlParser.getInstance().getMobileWebDomain(siteNo) + "/search.ssg?query=" + Uri.encode(query))

    /**
     * Only the path decides the route, so a link to /item/option.ssg opens the option layer
     * whatever its scheme or host.
     */
    override fun openUrl(url: String?) {
        // A null or blank URL does nothing; the URL is trimmed before parsing, so surrounding
        // spaces do not prevent a path match.
        if (url.isNullOrBlank()) return
        val activity = SsgApplication.sActivityContext
        val uri = Uri.parse(url.trim())
        // An opaque URI, such as a mailto: link, is never looked up and goes straight to the
        // intent.
        val screen = if (uri.isHierarchical) screens[uri.path] else null
        // With no current activity there is nowhere to add a screen, so even a known path falls
        // through to the intent.
        if (screen != null && activity != null) {
            // Each parameter name maps to its first value, decoded, and a missing value becomes an
            // empty string. A builder that returns null has already handled the link, so nothing
            // is added, and the return keeps the link away from the system viewer.
            screen(uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() })?.let { NavigationHelper.addScreen(activity, it) }
            return
        }
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            if (activity != null) {
                activity.startActivity(intent)
            } else {
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // context that is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                SsgApplication.getContext().startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            // When no installed app can view the URL, the failure is only logged and the caller is
            // not told.
            Logger.w("UrlOpener", "no viewer for $url")
        }
    }
}
