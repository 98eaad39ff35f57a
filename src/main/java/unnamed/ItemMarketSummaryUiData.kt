/*
 * Carries a titled, linked summary section with an optional list of market items.
 */
package unnamed

data class ItemMarketSummaryUiData(
    val title : String?,
    val url : String?,
    val itemMarketList : ArrayList<MarketItem>?,
)
