/*
 * Tests the GNB's rolling banner in the mall main header, and provides the static helpers that the
 * other mall main tests reuse: waitFor, startOver and launchMallMain. One test launches the full
 * app against the StandInRule backend. It checks that the three main banners roll, pause, open
 * their link and list in the "all" screen. The other hosts MallMainFragment in a bare activity and
 * pushes common menus directly through setMainBanners. This shows how none, an empty list, one
 * banner and a later empty refresh change the header. finishActivity joins the startup thread
 * before destroying the activity and resets the top mall and navigation statics.
 */
package com.minolio.base.presentation.gnb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.minolio.base.AppMainActivity;
import com.minolio.base.R;
import com.minolio.base.data.entity.CommonMenu;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.gnb.view.gnbrollingbannerview.GnbRollingBannerView;
import com.minolio.base.presentation.mallmain.MallMainFragment;
import com.minolio.feature.abcmm.presentation.banrcollection.screen.BannerCollectionFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.StandInRule;
import unnamed.CommonMenuManager;
import unnamed.DisplayMallHolder;
import unnamed.IdRes;
import unnamed.NavigationHelper;

/** The GNB's rolling banner on the mall main, showing the main banners of the stand-in's common menu. */
@RunWith(RobolectricTestRunner.class)
public class GnbRollingBannerTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    private ActivityController<AppMainActivity> controller;
    private AppMainActivity activity;

    @After
    public void finishActivity() throws Exception {
        if (activity != null && activity.startupThread != null) {
            activity.startupThread.join();
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        DisplayMallHolder.setTopDisplayMall(DisplayMallHolder.getPackageMall(), true);
        NavigationHelper.release();
    }

    /**
     * Polls up to 100 rounds. Each round advances the paused main looper's clock by 100 ms and
     * sleeps 50 ms of real time so background threads can progress, giving at most 10 s of looper
     * time. The condition is checked once more after the loop, so a condition met in the last
     * round still passes; otherwise the test fails with "timed out".
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * The app starts without launch data and without the screens of an earlier activity. A menu
     * post that an earlier test's looper dropped would keep LiveData from posting again: clear it.
     */
    public static void startOver() throws ReflectiveOperationException {
        // LiveData.postValue only schedules a delivery when mPendingData holds the NOT_SET
        // sentinel; resetting it by reflection lets the next post go through again.
        Field pending = LiveData.class.getDeclaredField("mPendingData");
        Field notSet = LiveData.class.getDeclaredField("NOT_SET");
        pending.setAccessible(true);
        notSet.setAccessible(true);
        pending.set(CommonMenuManager.getCommonMenuLiveData(), notSet.get(null));
        // Clears the menu and drains the looper so observers see null before the app starts.
        CommonMenuManager.setCommonMenu(null);
        shadowOf(Looper.getMainLooper()).idle();
        NavigationHelper.release();
    }

    /**
     * Waits for landingCompleted, then returns the first MallMainFragment among the activity's
     * fragments; if there is none it fails with an AssertionError.
     */
    public static MallMainFragment launchMallMain(ActivityController<AppMainActivity> controller) throws InterruptedException {
        AppMainActivity activity = controller.get();
        waitFor(() -> activity.landingCompleted);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MallMainFragment) {
                return (MallMainFragment) f;
            }
        }
        throw new AssertionError("no mall main");
    }

    @Test
    public void theMallMainHeaderRollsTheMainBannersOfTheStandIn() throws Exception {
        startOver();
        controller = Robolectric.buildActivity(AppMainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        activity = controller.get();
        MallMainFragment screen = launchMallMain(controller);
        // The rolling banner is added as the app bar's first child only after the common menu
        // arrives, hence the wait below.
        ViewGroup header = screen.getBinding().appbarLayout;
        waitFor(() -> header.getChildCount() > 0);
        GnbRollingBannerView banner = (GnbRollingBannerView) header.getChildAt(0);
        ViewPager pager = banner.findViewById(IdRes.vpRollingPager);
        View control = banner.findViewById(IdRes.ivControl);

        // the first of the three banners shows, with the play controls, and rolls on to the next
        assertEquals(View.VISIBLE, banner.findViewById(IdRes.ivAll).getVisibility());
        // A selected control means the banner is playing; the next wait shows it moving on by
        // itself to index 1.
        waitFor(() -> control.isSelected());
        waitFor(() -> pager.getCurrentItem() == 1);

        // paused, it stays on its page
        control.performClick();
        assertFalse(control.isSelected());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals(1, pager.getCurrentItem());

        // a page's tap opens its banner's link
        pager.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(standIn.baseUrl() + "/event/event1.ssg", opened.getDataString());

        // "all" lists every banner from the one shown
        banner.findViewById(IdRes.ivAll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment top = NavigationHelper.getTopFragmentAtBasicArea(activity);
        assertTrue(top instanceof BannerCollectionFragment);
        // The collection screen's first child holds one entry per banner, three in all.
        assertEquals(3, ((ViewGroup) ((ViewGroup) top.requireView()).getChildAt(0)).getChildCount());
    }

    /**
     * Builds a common menu with one site, 7001, and one menu. A null argument leaves out the
     * mainBanrList key entirely, while "[]" sends an empty list; for example, "[]" appends
     * ,"mainBanrList":[] before the site's closing brace. The idle delivers the LiveData post.
     */
    private static void setMainBanners(String banners) {
        CommonMenuManager.setCommonMenu(new Gson().fromJson("{\"siteList\":[{\"usageSiteNo\":\"7001\",\"menuList\":[{\"menuID\":\"A\",\"menuDispNm\":\"a\"}]"
                + (banners == null ? "" : ",\"mainBanrList\":" + banners) + "}]}", CommonMenu.class));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noMainBannersShowNoBannerAndOneBannerStaysWithoutControls() {
        // The menu is set before the fragment exists, so the fragment reads it on creation.
        setMainBanners(null);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        // Mall 7001 matches the usageSiteNo of the site built by setMainBanners.
        MallMainFragment screen = MallMainFragment.Companion.newInstance(new DisplayMall("7001"), null, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup header = screen.getBinding().appbarLayout;
        // With no banner list, and again with an empty one, the header gets no child at all.
        assertEquals(0, header.getChildCount());
        setMainBanners("[]");
        assertEquals(0, header.getChildCount());

        // One banner adds a visible banner without the "all" button, and it stays on page 0
        // through 12 seconds of looper time.
        setMainBanners("[{\"id\":\"B1\",\"lnkdUrl\":\"https://example.com/b1\"}]");
        View banner = header.getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.GONE, banner.findViewById(IdRes.ivAll).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals(0, ((ViewPager) banner.findViewById(IdRes.vpRollingPager)).getCurrentItem());

        // the banners gone from a refreshed menu, the header hides them
        setMainBanners("[]");
        // Once a banner view exists, an empty refresh hides it instead of removing it.
        assertEquals(View.GONE, banner.getVisibility());
    }
}
