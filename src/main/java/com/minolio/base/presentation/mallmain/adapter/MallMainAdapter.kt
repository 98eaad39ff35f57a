/*
 * Feeds a ViewPager2 from dataList, one page per menu. Setting dataList rebinds every page.
 * getItemId and containsItem both hash the menu id, which is how the pager matches pages to menus
 * across list changes and decides which saved pages to drop. createFragment picks the page type in
 * a fixed order, and getChildFragment finds a page already made through the tag the pager gave it.
 */
package com.minolio.base.presentation.mallmain.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.minolio.base.data.entity.MenuList
import com.minolio.base.infrastructure.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.mallmain.MallMainStackFragment
import com.minolio.base.presentation.mallmain.MallMenuPageFragment
import com.minolio.base.presentation.malltemplate.trip.TripCategoryFragment
import com.minolio.base.presentation.malltemplate.trip.TripFlightFragment
import com.minolio.base.presentation.malltemplate.trip.TripHotelFragment
import com.minolio.base.presentation.malltemplate.trip.TripHomeFragment
import com.minolio.base.presentation.malltemplate.trip.TripPopularFragment
import com.minolio.base.presentation.malltemplate.common.event.EventFragment
import com.minolio.base.presentation.malltemplate.common.frequently.FrequentlyFragment
import com.minolio.base.presentation.malltemplate.common.funding.FundingFragment
import com.minolio.base.presentation.malltemplate.lifemagazine.SsgLifeMagazineFragment
import com.minolio.base.presentation.malltemplate.ssg.ssgtv.SsgTvFragment
import com.minolio.base.presentation.malltemplate.trip.TripThemeFragment
import com.minolio.base.presentation.malltemplate.trip.planshop.TripPlanShopFragment
import unnamed.DisplayMallHolder

/**
 * The pages of the mall main screen, one per menu: a mall stack menu opens a stack page, a menu
 * whose fragmentName names a screen of [PAGES] that screen, any other menu a page of its own. A
 * page is kept while its menu id stays in the list.
 */
class MallMainAdapter(
    private val host: Fragment,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The manager handed to the pager, kept so getChildFragment searches where the pages are
     * added.
     */
    private val fragmentManager = fragmentManager

    var dataList: ArrayList<MenuList> = arrayListOf()
        set(value) {
            field = value
            // After a new list, pages whose menu ids remain keep their fragments and the others
            // are removed.
            notifyDataSetChanged()
        }

    override fun getItemCount() = dataList.size

    /**
     * Must agree with containsItem; menuID "A" gives "A".hashCode() = 65, as a Long.
     */
    override fun getItemId(position: Int): Long = dataList[position].menuID.hashCode().toLong()

    /**
     * Scans the whole list on each call; an id missing from the new list lets the pager discard
     * that page's fragment and its saved state.
     */
    override fun containsItem(itemId: Long) = dataList.any { it.menuID.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        val menu = dataList[position]
        // Checked before fragmentName, so a stack menu gets a stack page whatever its fragmentName
        // says.
        if (menu.isMallStackType) {
            return MallMainStackFragment.newInstance()
        }
        // Null when the host is not a BaseFragment; both branches below then fall back to the top
        // display mall, PAGES here and MallMenuPageFragment inside its newInstance.
        val displayMall = (host as? BaseFragment)?.displayMall
        // A null or unknown fragmentName finds no entry and falls through to the generic page;
        // "EventFragment" gives an EventFragment whose arguments carry the mall and menuId.
        PAGES[menu.fragmentName]?.let { return it(displayMall ?: DisplayMallHolder.getTopDisplayMall(), menu) }
        return MallMenuPageFragment.newInstance(displayMall, menu)
    }

    /** The page made for position, once the pager has added it ("f" + item id is its tag). */
    fun getChildFragment(position: Int): Fragment? {
        if (position < 0 || position >= dataList.size) return null
        // With item id 65 the tag is "f65"; the result is null until the pager has created and
        // added that page.
        return fragmentManager.findFragmentByTag("f" + getItemId(position))
    }

    companion object {
        /** The screens that a menu's fragmentName names, each made for the mall and the menu. */
        private val PAGES: Map<String?, (DisplayMall, MenuList) -> Fragment> = mapOf(
            "TripHomeFragment" to { mall, menu -> page(TripHomeFragment(), mall, menu) },
            "TripPopularFragment" to { mall, menu -> page(TripPopularFragment(), mall, menu) },
            "TripCategoryFragment" to { mall, menu -> page(TripCategoryFragment(), mall, menu) },
            "FundingFragment" to { mall, menu -> page(FundingFragment(), mall, menu) },
            "FrequentlyFragment" to { mall, menu -> page(FrequentlyFragment(), mall, menu) },
            "SsgLifeMagazineFragment" to { mall, menu -> page(SsgLifeMagazineFragment(), mall, menu) },
            "EventFragment" to { mall, menu -> page(EventFragment(), mall, menu) },
            "SsgTvFragment" to { mall, menu -> page(SsgTvFragment(), mall, menu) },
            "TripThemeFragment" to { mall, menu -> page(TripThemeFragment(), mall, menu) },
            "TripFlightFragment" to { mall, menu -> page(TripFlightFragment(), mall, menu) },
            "TripHotelFragment" to { mall, menu -> page(TripHotelFragment(), mall, menu) },
            "TripPlanShopFragment" to { mall, menu -> page(TripPlanShopFragment(), mall, menu) },
        )

        /** A page made by its class alone: its arguments carry the mall and the menu's id. */
        private fun <F : Fragment> page(fragment: F, displayMall: DisplayMall, menu: MenuList): F = fragment.apply {
            // The id goes under "menuId", not the DISPLAY_MENU_ID key that MallMenuPageFragment
            // uses.
            arguments = BaseFragment.createBundle(displayMall).apply { putString("menuId", menu.menuID) }
        }
    }
}
