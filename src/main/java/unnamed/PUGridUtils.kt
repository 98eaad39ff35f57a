/*
 * Both sizes hinge on RecyclerSpanUtil.isUniversal(): 24 and 12 when it is true, 16 and 8
 * otherwise. isSsgFit compares the mall's siteNo with "6005", and a null callback or mall gives
 * false.
 */
package unnamed

/** The grid of product units, in dp: the side margin of a unit and the gap between its products. */
object PUGridUtils {
    /** The gap between the products of a unit. */
    class GridInfo(val divider: Int)

    /** The unit's side margin: wider on a tablet-wide screen. */
    @JvmStatic
    fun getUnitRawDimension(bridgeCallback: PresenterContext?): Float = if (RecyclerSpanUtil.isUniversal()) 24f else 16f

    @JvmStatic
    fun getGridInfo(bridgeCallback: PresenterContext?): GridInfo = GridInfo(if (RecyclerSpanUtil.isUniversal()) 12 else 8)
}

typealias UnitDimension = PUGridUtils

/** A unit in the SSG mall's (6005) fit layout: side margins that follow the grid. */
fun isSsgFit(bridgeCallback: PresenterContext?): Boolean = bridgeCallback?.displayMall?.siteNo == "6005"

@JvmName("isSsgFitScreen")
fun PresenterContext?.isSsgFit(): Boolean = isSsgFit(this)
