/*
 * Contracts between the item market screen and its presenter, the row data the adapter binds, and
 * a mapper from a market item to an offer row. ItemMarketView adds nothing to ITMKView, and
 * LayerHost is a marker with no members.
 */
package unnamed

import com.minolio.base.SsgApplication

/** The item market screen as its presenter sees it: its list and its title. */
interface ITMKView : ListUpdateView {
    fun setTitle(title: String)
}

interface ItemMarketView : ITMKView

/** A screen whose title its presenter sets. */
interface TitleSetter {
    fun setTitle(title: String)
}

/** The item market's list: its rows after the filter row reload on a sort or a filter. */
interface ITMKPresenterContract {
    fun clearAndNotifyOnChange()

    fun onFilterChanged(filterCol: String?)

    fun onSortChanged(sortCol: String)
}

/** A screen shown as a layer over the one below. */
interface LayerHost

/** The item market's header: the item's name and image. */
data class ItemMarketHeaderData(val itemNm: String?, val itemImgUrl: String?)

/** An item market row as shown: seller, name, price and delivery, and the seller's item link. */
data class ITMKWrapperData(val seller: String, val name: String, val price: String, val delivery: String, val link: String?)

object ItemMarketMapper {
    /**
     * A missing seller, name or delivery becomes an empty string, and the link stays nullable. The
     * price is parsed as a whole number, so 12000 formats as 12000, while null, 12,000 or 12.5
     * format as 0.
     */
    @JvmStatic
    fun getITMKWrapperData(item: MarketItem) = ITMKWrapperData(
        item.selrNm ?: "",
        item.itemNm ?: "",
        SsgApplication.getContext().getString(StringRes2.pd_option_won, item.sellprc?.toIntOrNull() ?: 0),
        item.shppCstNm ?: "",
        item.itemLnkd
    )
}
