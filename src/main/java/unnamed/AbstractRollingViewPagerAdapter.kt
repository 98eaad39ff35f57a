/*
 * Subclasses supply the real count and bind by real position, and the adapter turns pager
 * positions into those. The pager is held weakly, so once it is collected the adapter falls back
 * to one page per item.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.common.widget.avp.RollingViewPager
import java.lang.ref.WeakReference

/**
 * Adapter of a RollingViewPager. While its pager uses infinite scroll and there is more than one
 * item, the pages repeat the items over a long range whose middle page shows the first item;
 * getRealPosition maps a page to its item.
 */
abstract class AbstractRollingViewPagerAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    private var reference: WeakReference<RollingViewPager>? = null

    fun setReference(viewPager: RollingViewPager) {
        reference = WeakReference(viewPager)
    }

    abstract fun getRealItemCount(): Int

    abstract fun onBindRealViewHolder(holder: VH, realPosition: Int)

    private fun isInfinite() = reference?.get()?.useInfiniteScroll == true && getRealItemCount() > 1

    override fun getItemCount(): Int = if (isInfinite()) INFINITE_COUNT else getRealItemCount()

    override fun onBindViewHolder(holder: VH, position: Int) = onBindRealViewHolder(holder, getRealPosition(position))

    /**
     * With 3 items the middle page is 50000: page 50000 gives 0, 50001 gives 1, and 49999 gives
     * floorMod(-1, 3) = 2. floorMod keeps every result between 0 and the count minus one, even
     * below the middle.
     */
    fun getRealPosition(position: Int): Int =
        if (isInfinite()) Math.floorMod(position - INFINITE_COUNT / 2, getRealItemCount()) else position

    private companion object {
        const val INFINITE_COUNT = 100_000
    }
}
