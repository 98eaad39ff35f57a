/*
 * Ties a TabLayout, a ViewPager2 and MallMainViewModel together between attach and detach. attach
 * registers an adapter observer that rebuilds all tabs on any data change. It also registers a
 * page callback that selects the tab and the view model's menu, and a tab listener that moves the
 * pager. Each side acts only when the other differs, which stops selection loops. configureTab
 * fills each new tab for its position.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.minolio.base.presentation.mallmain.vm.MallMainViewModel

/**
 * Keeps the mall main tabs in step with the pager: one tab per page (made again whenever the
 * pager's data changes), a tapped tab shows its page, and a page swiped to selects its tab and
 * becomes the view model's current menu.
 */
class MallMainTabMediator(
    private val tabLayout: TabLayout,
    private val viewPager: ViewPager2,
    private val viewModel: MallMainViewModel,
    private val configureTab: (TabLayout.Tab, Int) -> Unit
) {
    /**
     * The observed adapter; it is non-null exactly while attached, which isAttached reads.
     */
    private var adapter: RecyclerView.Adapter<*>? = null

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Selecting the tab fires the tab listener, which sees the pager already there and
            // stops.
            if (tabLayout.selectedTabPosition != position) {
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }
            // A position with no menu id leaves the view model alone. The view model is told only
            // when its position differs, so a page it chose itself does not feed back.
            ListUtils.safeGet(viewModel.menuList.value, position)?.menuID?.let {
                if (viewModel.currentPosition.value != position) viewModel.setCurrentMenuTo(it)
            }
        }
    }

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // The pager jumps straight to the page with no smooth scroll, and skips the move when
            // it is already there.
            if (viewPager.currentItem != tab.position) {
                viewPager.setCurrentItem(tab.position, false)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        // Every kind of data change rebuilds all tabs rather than patching positions.
        override fun onChanged() = populateTabs()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = populateTabs()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = populateTabs()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = populateTabs()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = populateTabs()
    }

    fun isAttached() = adapter != null

    /** Needs the pager's adapter to be set; attaching twice is an error. */
    fun attach() {
        check(adapter == null) { "MallMainTabMediator is already attached" }
        // The adapter is read only once, so after swapping the pager's adapter the mediator has to
        // be detached and attached again.
        val pagerAdapter = checkNotNull(viewPager.adapter) { "MallMainTabMediator attached before the pager has an adapter" }
        adapter = pagerAdapter
        pagerAdapter.registerAdapterDataObserver(dataObserver)
        viewPager.registerOnPageChangeCallback(pageCallback)
        tabLayout.addOnTabSelectedListener(tabListener)
        // This runs after the listeners are added, so the selection it makes also moves the pager
        // to that page.
        populateTabs()
    }

    fun detach() {
        adapter?.unregisterAdapterDataObserver(dataObserver)
        viewPager.unregisterOnPageChangeCallback(pageCallback)
        tabLayout.removeOnTabSelectedListener(tabListener)
        // The tabs go as well, so none outlives the pages it stood for.
        tabLayout.removeAllTabs()
        adapter = null
    }

    /** The tab views are made again for the new configuration. */
    fun onConfigurationChanged() {
        if (isAttached()) populateTabs()
    }

    private fun populateTabs() {
        // Returns at once when detached.
        val count = adapter?.itemCount ?: return
        tabLayout.removeAllTabs()
        for (position in 0 until count) {
            val tab = tabLayout.newTab()
            configureTab(tab, position)
            // Tabs are added unselected so building them fires no selection; one selection follows
            // once they all exist.
            tabLayout.addTab(tab, false)
        }
        if (count > 0) {
            // The view model's position wins over the pager's and is clamped to the tabs; for
            // example, position 7 with 5 pages selects tab 4.
            val selected = (viewModel.currentPosition.value ?: viewPager.currentItem).coerceIn(0, count - 1)
            tabLayout.selectTab(tabLayout.getTabAt(selected))
        }
    }
}
