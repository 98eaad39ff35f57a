/*
 * Feeds a ViewPager2 with one fragment per MenuData. pages and ids are parallel lists that every
 * mutator changes together at the same index. Each page gets a fresh id from nextId, so
 * FragmentStateAdapter can tell a new page from an old one that held the same position; getItemId
 * and containsItem answer from ids alone. createFragment picks the fragment class from the page's
 * category type and footer flag.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.feature.mlnb.containee.emall.EmMenuFragment
import com.minolio.feature.mlnb.containee.ssg.MenuFragment

/**
 * The pages of the MLNB menu, one per tab: the category page for SSG tabs, the e-mart page for
 * e-mart and grocery tabs. Pages are added one by one as the tabs are.
 */
class MenuPagerAdapter(fragment: Fragment, private val displayMall: DisplayMall, private val forceSiteNo: String?) :
    FragmentStateAdapter(fragment) {
    private val pages = ArrayList<MenuData>()
    /**
     * Only ever increases, even across clearFragments, so an id is never given to two pages and a
     * dropped page's saved state is not matched to a later one.
     */
    private var nextId = 0L
    private val ids = ArrayList<Long>()

    /** Shows only this tab's page. */
    fun setFragmentDataList(menuData: MenuData) {
        pages.clear()
        ids.clear()
        addFragmentData(menuData)
        notifyDataSetChanged()
    }

    /**
     * The default index appends; an index above pages.size throws IndexOutOfBoundsException before
     * ids is touched, so the two lists stay in step.
     */
    fun addFragmentData(menuData: MenuData, index: Int = pages.size) {
        pages.add(index, menuData)
        ids.add(index, nextId++)
        notifyItemInserted(index)
    }

    /** Drops every page (they are made again for the next menu). */
    fun clearFragments() {
        pages.clear()
        ids.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = pages.size

    override fun getItemId(position: Int): Long = ids[position]

    override fun containsItem(itemId: Long): Boolean = ids.contains(itemId)

    override fun createFragment(position: Int): Fragment {
        val menuData = pages[position]
        // A footer-only page takes the MenuFragment path whatever its category type; every other
        // page goes to EmMenuFragment.
        return if (menuData.categoryType == CategoryType.SSG || menuData.showFooterOnly) {
            MenuFragment.newInstance(displayMall, menuData, forceSiteNo)
        } else {
            EmMenuFragment.newInstance(displayMall, menuData, forceSiteNo)
        }
    }
}
