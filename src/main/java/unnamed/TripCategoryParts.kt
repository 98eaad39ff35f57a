/*
 * Holds the category page's listener contracts and the small models and helpers that build its
 * rows. ItemFinder locates a tagged section so that a later answer can replace it.
 * FlightPlanShopUtil turns server plan shops into a grid or a swipe, and CategoryTabItemUtil wraps
 * the tab corners.
 */
package unnamed

import com.analytics.reacting.dao.ReactingLogData
import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.ItemUnit
import com.minolio.base.data.entity.common.planshop.PlanShopList
import com.minolio.base.data.entity.trip.AreaCornrList
import com.minolio.base.presentation.malltemplate.trip.TripCategoryFragment

/** The trip category page (package or activity): a trip page that can show or hide its playing video. */
interface TripCategoryView : TripListView {
    fun setPlayingViewVisible(visible: Boolean)
}

/** Told when a tab of the category page's tab corner is chosen. */
interface CornerClickListener {
    fun onClickCornerItem(item: AreaCornrList)
}

/** What the category page's rows ask of its presenter: a corner's products (from its tabs or its more button). */
interface TripCategoryContract : CornerClickListener {
    /** The next page of item's products; removePosition: the more row's position, -1 to rebuild the corner. */
    fun onItemMore(item: AreaCornrList, removePosition: Int)

    fun onItemMoreClick(clickData: MoreClickData)
}

/** A more button's click. */
class MoreClickData

/** Told when an area of the category wheel is chosen, with the sort code chosen beside it. */
fun interface OnTripCategoryClickListener {
    fun onClick(item: AreaCornrList, selectedCode: String?)
}

/** What the category page's rows share: the page. */
class TripCategoryHelper(val fragment: TripCategoryFragment)

/** A section of rows that a later answer replaces, tagged on its rows. */
enum class ItemSection {
    TAB_CATEGORY_ITEMS
}

object ItemFinder {
    /** The positions of the first and last rows tagged with section up to lastPosition, (-1, -1) when none is. */
    @JvmStatic
    fun findTargetSectionStartEndPosition(items: List<ListItemData>, lastPosition: Int, section: ItemSection): KeyValuePair<Int, Int> {
        var first = -1
        var last = -1
        // The scan stops at lastPosition or at the list's end, and a negative lastPosition or an
        // empty list scans nothing. Tagged rows need not be adjacent: tags at 2 and 6 with
        // lastPosition 8 give (2, 6), which spans the untagged rows 3 to 5, while lastPosition 4
        // gives (2, 2).
        for (i in 0..minOf(lastPosition, items.size - 1)) {
            // A row matches only by the enum value stored under TAG_SECTION; a row without that
            // tag never matches.
            if (items[i].get(ListItemFactory.TAG_SECTION) == section) {
                if (first < 0) first = i
                last = i
            }
        }
        return KeyValuePair(first, last)
    }
}

/** A blank of width x height dp (of a 375 dp wide screen). */
class BlankSpace(val width: Int, val height: Int)

/** A product of a swipe unit and its tap log. */
class SwipeProduct(val data: ItemUnit) {
    var logData: ReactingLogData? = null
}

object SwipeProductUnitFactory {
    /** The swipe unit of products; onBind is told of each product with its place. */
    @JvmStatic
    fun getSwipeProductUnitData(
        products: List<ItemUnit>, bridgeCallback: PresenterContext?, unitType: String?, extra: Any?,
        onBind: ((SwipeProduct, Int) -> Unit)?, universal: Boolean
    ): SwipeData = SwipeData(products).also {
        // onBind runs for every product in order, each wrapped in a new SwipeProduct, before the
        // SwipeData is returned; a null onBind runs nothing.
        products.forEachIndexed { i, item -> onBind?.invoke(SwipeProduct(item), i) }
    }
}

/** A plan shop's banner as the server sent it. */
class PlanShopBanner(val origin: BannerList)

/** A plan shop of the trip category page: its banner and its products, one unit each. */
class PlanShopGroup(val banr: PlanShopBanner, val productList: List<ProductData>) {
    var swipeLogData: ReactingLogData? = null
}

/** The plan shops of a trip page, as a grid of groups or as one swipe of them. */
sealed class PlanShopUiData {
    class Grid(val itemList: List<PlanShopGroup>) : PlanShopUiData()
    class Swipe(val swipeData: PlanShopSwipe) : PlanShopUiData()
}

class PlanShopSwipe(val dataList: List<PlanShopGroup>)

object FlightPlanShopUtil {
    /** One plan shop is a grid, several are a swipe; null for none. */
    @JvmStatic
    fun getFlightPlanShopUiData(list: List<PlanShopList?>?): PlanShopUiData? {
        // Null shops are dropped, a missing banner becomes an empty BannerList and missing items
        // give no products; each product gets its own ProductData.
        val groups = list.orEmpty().filterNotNull().map { shop ->
            PlanShopGroup(PlanShopBanner(shop.banr ?: BannerList()), shop.itemList.orEmpty().map { ProductData(listOf(it)) })
        }
        // For example, [shopA, null] keeps one group and gives a Grid, two groups give a Swipe,
        // and null or a list of only nulls gives null.
        return when {
            groups.isEmpty() -> null
            groups.size == 1 -> PlanShopUiData.Grid(groups)
            else -> PlanShopUiData.Swipe(PlanShopSwipe(groups))
        }
    }
}

/** The tab corner of a trip category page: its tabs (corners), the first chosen. */
class CategoryTabItem(val tabItemCornrList: ArrayList<AreaCornrList>)

object CategoryTabItemUtil {
    /**
     * A null or empty list gives null; otherwise the caller's list itself is wrapped, not copied.
     */
    @JvmStatic
    fun getCategoryTabItem(list: ArrayList<AreaCornrList>?): CategoryTabItem? =
        list?.takeIf { it.isNotEmpty() }?.let { CategoryTabItem(it) }
}
