/*
 * Turns off nested scrolling on the pager's inner RecyclerView, which this package can reach.
 */
package androidx.viewpager2.widget

/** Keeps the pager's inner list from taking part in nested scrolling (e.g. an app bar above it). */
fun ViewPager2.disableNestedScrolling() {
    mRecyclerView.isNestedScrollingEnabled = false
}
