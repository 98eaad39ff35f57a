package com.minolio.base.presentation.mallmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.minolio.base.R;
import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.datastore.ReqCommonMenu;
import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.data.entity.CommonMenu;
import com.minolio.base.data.entity.MenuList;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.gnb.GNBView;
import com.minolio.base.presentation.gnb.tooltip.GNBTooltipView;
import com.minolio.base.presentation.mallmain.adapter.MallMainAdapter;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.atomic.AtomicBoolean;

import backend.StandInRule;
import unnamed.ApiCallbacks;
import unnamed.CommonMenuManager;
import unnamed.ShoppingCartUtil;
import unnamed.SiteListProvider;

/**
 * The mall main screen (MallMainFragment, in its top bar and app bar frame) over the common menu
 * that the backend stand-in answers to the real menu request.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MallMainScreenTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    @After
    public void resetCart() {
        // One test sets the cart count to 150; resetting keeps that count from reaching later
        // tests.
        ShoppingCartUtil.setShoppingCartCount(0);
    }

    private static void loadCommonMenu() throws InterruptedException {
        // Set by the success callback and polled by awaitMain, so the method returns only after
        // the answer is stored.
        AtomicBoolean done = new AtomicBoolean();
        new ReqCommonMenu().send(new DataStoreRequest.SiteRequestConfig("6005"),
                new ApiCallbacks.ResultCallback<ReqCommonMenu, GetCommonData<CommonMenu>>() {
                    @Override
                    public void onResultSuccess(boolean fromCache, ReqCommonMenu r, GetCommonData<CommonMenu> data) {
                        ReqCommonMenu.setSuccessSetting(data);
                        done.set(true);
                    }

                    @Override
                    public boolean onResultError(ReqCommonMenu r, GetCommonData<CommonMenu> data) {
                        // An error answer fails with an AssertionError instead of setting the
                        // flag.
                        throw new AssertionError("menu request failed");
                    }
                });
        RequestTestSupport.awaitMain(done::get);
    }

    @Test
    public void showsTheMenusOfTheStandInAsTabsAndPages() throws Exception {
        MallMainFragment screen = open(null);

        // the top bar of the mall, with its tooltip beside it, sits above the tabs
        GNBView gnb = (GNBView) screen.getGnb();
        assertNotNull(gnb);
        assertTrue(gnb.isShown());
        assertEquals(View.VISIBLE, gnb.getVBinding().btnCart.getVisibility());
        assertNotNull(screen.getAppBar().getAppBarView());
        ShoppingCartUtil.setShoppingCartCount(150);
        // A count of 150 is shown capped as 99+.
        assertEquals("99+", gnb.getVBinding().btnCart.getVBinding().tvCartCount.getText().toString());
        // the mall change layer opening ends the tooltip that the main mall's GNB carries
        ViewGroup gnbFrame = (ViewGroup) screen.getBinding().llNonBehavior.getChildAt(0);
        GNBTooltipView tooltip = (GNBTooltipView) gnbFrame.getChildAt(1);
        gnb.getVBinding().btnMallArrow.performClick();
        assertTrue(tooltip.isEnded());

        TabLayout tabs = screen.requireView().findViewById(R.id.tlMenu);
        ViewPager2 pager = screen.requireView().findViewById(R.id.vpMenu);
        MallMainAdapter adapter = (MallMainAdapter) pager.getAdapter();
        String[] names = {"Home", "Best", "Deals", "Brands", "New", "Funding", "Frequently", "Magazine", "Events", "TV", "Malls"};
        assertEquals(names.length, tabs.getTabCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], String.valueOf(tabs.getTabAt(i).getText()));
            TextView tabText = tabs.getTabAt(i).getCustomView().findViewById(R.id.tvMenuNm);
            // Each tab's name appears both as the tab text and in its custom view.
            assertEquals(names[i], tabText.getText().toString());
        }
        // the focus menu (M1) is the tab selected first, and the screen follows its page
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals("Home", pageTitle(adapter, 0));
        // The screen's current fragment is the very page fragment at position 0.
        assertSame(adapter.getChildFragment(0), screen.getCurrentFragment());

        tabs.selectTab(tabs.getTabAt(2));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Deals", pageTitle(adapter, 2));
        assertTrue(((TextView) adapter.getChildFragment(2).requireView().findViewById(R.id.tvMenuLanding))
                .getText().toString().startsWith(standIn.baseUrl()));
        assertEquals("M3", screen.getCurrentMenuId());

        // back on another tab goes to the focus menu first
        assertTrue(screen.processBackPolicy());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());

        // a swipe to another page selects its tab and becomes the current menu
        pager.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, tabs.getSelectedTabPosition());
        assertSame(adapter.getChildFragment(4), screen.getCurrentFragment());

        // the mall stack menu's tab opens the mall stack page
        tabs.selectTab(tabs.getTabAt(10));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adapter.getChildFragment(10) instanceof MallMainStackFragment);
        assertTrue(adapter.getChildFragment(10).requireView().isShown());
    }

    @Test
    public void aMenuAskedForOnOpeningIsTheTabShown() throws Exception {
        MallMainFragment screen = open("M3");

        // Deals (M3), not the focus menu (M1)
        ViewPager2 pager = screen.requireView().findViewById(R.id.vpMenu);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("M3", screen.getCurrentMenuId());
    }

    /** A menu with a tab image but no image size still gets its tab, shown as the image. */
    @Test
    public void aMenuWithATabImageAndNoImageSizeGetsItsTab() throws Exception {
        MallMainFragment screen = open(null);
        // Replaces menu 2 in the stored site list with one given only an id, a name, a type and an
        // image file.
        SiteListProvider.getSiteList("6005").getMenuList().set(1, new Gson().fromJson(
                "{\"menuID\":\"M2\",\"menuDispNm\":\"Best\",\"menuType\":\"10\",\"banrImgNm\":\""
                        + standIn.baseUrl() + "/img/best.png?w=120&h=40\"}", MenuList.class));
        // Sets the common menu again so that the open screen takes up the edited list.
        CommonMenuManager.setCommonMenu(CommonMenuManager.getCommonMenu());
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = screen.requireView().findViewById(R.id.tlMenu);
        assertEquals(11, tabs.getTabCount());
        assertEquals("Best", String.valueOf(tabs.getTabAt(1).getText()));
        // The image view of tab 1 is visible while the tab keeps its text.
        assertEquals(View.VISIBLE, tabs.getTabAt(1).getCustomView().findViewById(R.id.sdMenuImg).getVisibility());
    }

    /** A view made again for the same screen gets its own tabs and pages. */
    @Test
    public void aViewMadeAgainShowsTheMenusAsTabsAndPages() throws Exception {
        MallMainFragment screen = open(null);
        FragmentManager fm = screen.getParentFragmentManager();
        // Detach and attach on the parent manager destroy the view and make a new one on the same
        // fragment.
        fm.beginTransaction().detach(screen).commitNow();
        fm.beginTransaction().attach(screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = screen.requireView().findViewById(R.id.tlMenu);
        ViewPager2 pager = screen.requireView().findViewById(R.id.vpMenu);
        assertEquals(11, tabs.getTabCount());
        assertNotNull(pager.getAdapter());
        assertEquals(11, pager.getAdapter().getItemCount());
    }

    /** The mall main screen of mall 6005 over the stand-in's menus, opened on menuId (null: the focus menu). */
    private static MallMainFragment open(String menuId) throws InterruptedException {
        // The menu is loaded before the screen exists, so the screen is built over it.
        loadCommonMenu();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup so the Material tabs and views can inflate.
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        FragmentActivity activity = controller.setup().get();
        MallMainFragment screen = MallMainFragment.Companion.newInstance(new DisplayMall("6005"), menuId, null);
        // commitNow adds the screen to the content view at once, and the idle then runs what its
        // creation posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static String pageTitle(MallMainAdapter adapter, int position) {
        Fragment page = adapter.getChildFragment(position);
        // Fails the test if the page at that position was never created.
        assertNotNull(page);
        return ((TextView) page.requireView().findViewById(R.id.tvMenuTitle)).getText().toString();
    }
}
