/*
 * Register this one callback on the pager and add listeners to it; each event then reaches the
 * listeners in the order they were added.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2

/** Hands each page change on to every callback added. */
class PageChangeDispatcher : ViewPager2.OnPageChangeCallback() {
    /**
     * The list is never emptied; a callback added twice gets every event twice, and adding one
     * during dispatch throws ConcurrentModificationException.
     */
    private val callbacks = ArrayList<ViewPager2.OnPageChangeCallback>()

    fun addCallback(callback: ViewPager2.OnPageChangeCallback) {
        callbacks.add(callback)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        callbacks.forEach { it.onPageScrolled(position, positionOffset, positionOffsetPixels) }
    }

    override fun onPageSelected(position: Int) {
        callbacks.forEach { it.onPageSelected(position) }
    }

    override fun onPageScrollStateChanged(state: Int) {
        callbacks.forEach { it.onPageScrollStateChanged(state) }
    }
}
