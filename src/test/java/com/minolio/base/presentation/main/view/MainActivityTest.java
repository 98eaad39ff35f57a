/*
 * Launches AppMainActivity as the launcher would and checks what follows from the backend's
 * answers: the landing on MallMainFragment, the two-press exit, the popups each mall or event
 * brings up, the delivery count, signing in and out from the settings screen, and the floating
 * parts of the app bar. Each test goes through launch, which builds the activity and runs the main
 * looper until landingCompleted is set; waitFor then polls further conditions the same way. Static
 * state such as the common menu, the top display mall, NavigationHelper and earlier taps is reset
 * around each test, so that one test's leftovers cannot satisfy another's wait.
 */
package com.minolio.base.presentation.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.minolio.base.AppMainActivity;
import com.minolio.base.R;
import com.minolio.base.data.entity.MainPopupItem;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.appbar.view.containter.AppBarFloatingContainer;
import com.minolio.base.presentation.common.popup.fullpopup.ChannelPopupFragment;
import com.minolio.base.presentation.common.popup.fullpopup.EMorningPopupFragment;
import com.minolio.base.presentation.main.livecommerce.LiveCommerceMultiFragment;
import com.minolio.base.presentation.mallmain.MallMainFragment;
import com.popup.bottom.BottomPopupFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.LinkScreens;
import backend.StandInRule;
import unnamed.AppPreferences;
import unnamed.CommonMenuManager;
import unnamed.DeliveryInfo;
import unnamed.DispSiteUrlParser;
import unnamed.DisplayMallHolder;
import unnamed.EventBus;
import unnamed.IdRes;
import unnamed.LiveSwipeView;
import unnamed.LoginChecker;
import unnamed.NavigationHelper;
import unnamed.SettingNavigator;
import unnamed.StringRes2;

/** The launcher activity against the backend stand-in: the start, the back policy and the popups. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    /**
     * Held so that teardown can pause, stop and destroy the activity a test launched. It stays
     * null in a test that never launches, since each test runs on a new instance.
     */
    private ActivityController<AppMainActivity> controller;
    private AppMainActivity activity;

    @Before
    public void startWithoutLaunchData() throws Exception {
        // each test starts as the app does: without launch data, and its clock anew, so a tap of
        // an earlier test must not count as a double tap
        CommonMenuManager.setCommonMenu(null);
        // Runs anything already posted to the main looper, so it cannot land inside this test's
        // waits.
        shadowOf(Looper.getMainLooper()).idle();
        LinkScreens.forgetEarlierTaps();
    }

    @After
    public void finishActivity() throws Exception {
        // The start thread may still be running. Joining it and idling again lets whatever it
        // posted finish before the activity is destroyed, instead of reaching a destroyed activity
        // or the next test.
        if (activity != null && activity.startupThread != null) {
            activity.startupThread.join();
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Puts the package mall back on top, because the early-morning and trip tests switch the
        // top mall and that choice is held statically.
        DisplayMallHolder.setTopDisplayMall(DisplayMallHolder.getPackageMall(), true);
        NavigationHelper.release();
    }

    /** Runs the main looper, letting requests and the start thread answer, until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The loop runs at most 300 rounds. Each round advances the looper clock by 100 ms and
        // sleeps 50 ms of real time for background threads, which gives about 30 s of looper time
        // and 15 s of real time before the assertion fails with "timed out".
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // A last idle flushes work the final round posted, so the caller sees a settled screen
        // even when the condition held at once.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    private AppMainActivity launch() throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup runs create, start, post-create, resume and visible in order. The intent carries
        // no data, as an icon launch does.
        controller = Robolectric.buildActivity(AppMainActivity.class, intent).setup();
        activity = controller.get();
        waitFor(() -> activity.landingCompleted);
        return activity;
    }

    /** The main popup (with its channel popup) comes after the landing; a popup awaited later must not be covered by it. */
    private static void waitForTheMainPopup() throws InterruptedException {
        waitFor(() -> bottomPopupOf(BottomPopupFragment.PopupType.MAIN));
    }

    private static Fragment onTop() {
        return NavigationHelper.getTopFragmentAtAlwaysOnTopArea(null);
    }

    private static boolean bottomPopupOf(BottomPopupFragment.PopupType type) {
        // A type match alone is not enough: the popup must also be resumed, so a popup still being
        // added does not pass.
        return onTop() instanceof BottomPopupFragment && ((BottomPopupFragment) onTop()).getPopupType() == type
                && onTop().isResumed();
    }

    @Test
    public void launchLandsOnTheMallMainWithTheBackendsMenu() throws Exception {
        launch();
        // Once the landing completes, the splash view is gone and the basic area's top fragment is
        // the resumed mall main.
        assertEquals(View.GONE, activity.findViewById(IdRes.splash_container).getVisibility());
        assertTrue(NavigationHelper.getTopFragmentAtBasicArea(activity) instanceof MallMainFragment);
        assertTrue(NavigationHelper.getTopFragmentAtBasicArea(activity).isResumed());
        assertNotNull(CommonMenuManager.getCommonMenu());
        // The menu was cleared before the test, so a non-empty site list proves the start fetched
        // it again.
        assertFalse(CommonMenuManager.getCommonMenu().getSiteList().isEmpty());
    }

    @Test
    public void backOnTheLastScreenLeavesOnlyOnTheSecondPress() throws Exception {
        launch();
        // The start pushes popups over the mall main. Back is pressed until one screen remains, at
        // most ten times, so a screen that ignores back cannot loop forever.
        waitFor(() -> NavigationHelper.getStackCount() > 1);
        for (int i = 0; i < 10 && NavigationHelper.getStackCount() > 1; i++) {
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(NavigationHelper.getTopFragment(activity) instanceof MallMainFragment);

        // On the last screen, the first back only shows the exit toast. The second back, pressed
        // straight after, finishes the activity.
        activity.onBackPressed();
        assertEquals(activity.getString(StringRes2.app_finish_toast_msg), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theChannelPopupOfTheMainPopupDataIsShown() throws Exception {
        launch();
        // Resumed is checked as well, because the popup is in the stack before its view is ready.
        waitFor(() -> NavigationHelper.isExistInStack(ChannelPopupFragment.class)
                && NavigationHelper.getTopFragmentAtBasicArea(activity).isResumed());
        assertTrue(NavigationHelper.getTopFragmentAtBasicArea(activity) instanceof ChannelPopupFragment);
    }

    @Test
    public void theEmergencyNoticeIsShownAsABottomPopup() throws Exception {
        launch();
        waitFor(() -> bottomPopupOf(BottomPopupFragment.PopupType.MAIN));
        // The first popup the main popup carries is expected to be the emergency notice.
        MainPopupItem shown = ((BottomPopupFragment) onTop()).getPopups().get(0);
        assertEquals(MainPopupItem.POPUP_TYPE.EMER, shown.getType());
    }

    @Test
    public void theEarlyMorningServicePopupShowsOnItsMall() throws Exception {
        launch();
        // The service popup data arrives with the start's requests. Only once that data is held
        // does switching the top mall to 7009 bring the popup up.
        waitFor(() -> CommonMenuManager.getEMorningServicePopup() != null);
        DisplayMallHolder.setTopDisplayMall(new DisplayMall("7009"), false);
        waitFor(() -> bottomPopupOf(BottomPopupFragment.PopupType.EMORNING));
    }

    @Test
    public void theTripPopupShowsOnItsMall() throws Exception {
        launch();
        // Same order as the early-morning test: first the trip popup data, then the switch of the
        // top mall to 7013.
        waitFor(() -> CommonMenuManager.getTripServicePopup() != null);
        DisplayMallHolder.setTopDisplayMall(new DisplayMall("7013"), false);
        waitFor(() -> bottomPopupOf(BottomPopupFragment.PopupType.TRIP));
    }

    @Test
    public void theEarlyMorningNoticeShowsWhenTheServicePopupCloses() throws Exception {
        // the notice is for a signed-in member who does not shop early morning yet
        CookieManager.getInstance().setCookie(DispSiteUrlParser.getInstance().getMobileWebDomain("6005"), "FS0=token1");
        launch();
        waitForTheMainPopup();
        waitFor(() -> CommonMenuManager.getEmorningDeliveryPopup() != null);
        // The notice data must be held before the close event is sent. The event, not a tap on the
        // popup, is what brings the notice over the basic area.
        EventBus.get().send("CLOSE_EMORNING_SERVICE_POPUP");
        waitFor(() -> NavigationHelper.getTopFragmentAtBasicArea(activity) instanceof EMorningPopupFragment
                && NavigationHelper.getTopFragmentAtBasicArea(activity).isResumed());
    }

    @Test
    public void theLoginTargetPopupShowsWhenTheSignInAsksForIt() throws Exception {
        launch();
        // the start's own popup first, so that it cannot come over the sign-in's
        waitFor(() -> bottomPopupOf(BottomPopupFragment.PopupType.MAIN));
        // The target popup is turned on in the preferences before the sign-in event, which is what
        // asks for it.
        AppPreferences.setUseTargetPopup(true);
        EventBus.get().send("LOGIN_COMPLETED");
        waitFor(() -> bottomPopupOf(BottomPopupFragment.PopupType.TARGET));
    }

    @Test
    public void theMembersDeliveryCountAskedAtTheStartReachesTheAppBar() throws Exception {
        // member01 has one order under way on the package mall's site (member02's do not count)
        DeliveryInfo.setDeliveryCount(0);
        CookieManager.getInstance().setCookie(DispSiteUrlParser.getInstance().getMobileWebDomain("6005"), "FS0=token1");
        CookieManager.getInstance().setCookie(DispSiteUrlParser.getInstance().getAppsDomain(), "LOGIN_YN=Y");
        launch();
        TextView count = activity.findViewById(R.id.tvDeliveryCount);
        // getText returns a CharSequence, so it is compared with contentEquals. The count view
        // must be visible and read 1.
        waitFor(() -> count.getVisibility() == View.VISIBLE && "1".contentEquals(count.getText()));
    }

    @Test
    public void theSettingsLoginRowSignsTheMemberInAndSignOutClearsIt() throws Exception {
        // Set for the sign-in this test triggers, and cleared in finally so it cannot reach later
        // tests even when an assertion fails.
        System.setProperty("signin.member", "token1");
        try {
            launch();
            waitFor(() -> bottomPopupOf(BottomPopupFragment.PopupType.MAIN));
            AppPreferences.setUseTargetPopup(true);
            // Kept for an identity comparison: a different object afterwards shows that the menus
            // were fetched again after sign-in.
            Object menu = CommonMenuManager.getCommonMenu();
            SettingNavigator.INSTANCE.showSettingFragment();
            Fragment setting = NavigationHelper.getTopFragmentAtBasicArea(activity);
            waitFor(setting::isResumed);
            View settings = setting.requireView();
            settings.findViewById(IdRes.btn_setting_login).performClick();
            // signed in as member01: its user, the menus asked again and the sign-in's popup
            waitFor(() -> bottomPopupOf(BottomPopupFragment.PopupType.TARGET) && CommonMenuManager.getCommonMenu() != menu);
            assertTrue(LoginChecker.isLogin());
            assertEquals(View.VISIBLE, settings.findViewById(IdRes.layout_setting_logout).getVisibility());
            assertTrue(((TextView) settings.findViewById(IdRes.text_setting_user_id)).getText().toString().startsWith("Sample member"));

            // Sign-out asks for confirmation in an AlertDialog, and its positive button carries it
            // out.
            settings.findViewById(IdRes.btn_setting_logout).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitFor(() -> NavigationHelper.getTopFragmentAtBasicArea(activity) instanceof MallMainFragment);
            assertFalse(LoginChecker.isLogin());
            // After sign-out, the FS0 value is empty rather than null, and no user info is held.
            assertEquals("", LoginChecker.getFs0());
            assertNull(CommonMenuManager.getUserInfo());
        } finally {
            System.clearProperty("signin.member");
        }
    }

    /** The floating parts that the start's launch data carries, over the mall main screen. */
    private AppBarFloatingContainer floatingParts() throws InterruptedException {
        launch();
        return activity.findViewById(R.id.appBar);
    }

    @Test
    public void theLiveButtonCountsTheBroadcastsAndOpensTheirLayer() throws Exception {
        AppBarFloatingContainer bar = floatingParts();
        View button = bar.getLiveView().findViewById(R.id.btnSsgLive);
        waitFor(button::isShown);
        // The badge shows the number of broadcasts, two here, which matches the two swipe pages
        // the layer shows below.
        assertEquals("2", ((TextView) bar.getLiveView().findViewById(R.id.lcBadge)).getText().toString());
        // the button already shown hears of each launch data anew: none, then info3's on a return to the app
        CommonMenuManager.setLiveCommerceFloatInfo(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(button.isShown());
        // A pause followed by a resume is the return to the app. The test waits for the button to
        // show again.
        controller.pause().resume();
        waitFor(button::isShown);

        button.performClick();
        // The click opens the layer over the basic area. Its swipe view gets its pages only when
        // the presenter's request answers, hence the second wait.
        waitFor(() -> NavigationHelper.getTopFragmentAtBasicArea(activity) instanceof LiveCommerceMultiFragment);
        LiveSwipeView swipe = NavigationHelper.getTopFragmentAtBasicArea(activity).requireView().findViewById(R.id.vSwipe);
        waitFor(() -> swipe.getPageCount() == 2);
    }

    @Test
    public void theBigEventOfTheMallShowsWhileItsMainScreenIsOnTop() throws Exception {
        AppBarFloatingContainer bar = floatingParts();
        waitForTheMainPopup();
        // Back is pressed until the mall main is alone on the stack, since the event view shows
        // only while that screen is on top.
        for (int i = 0; i < 10 && NavigationHelper.getStackCount() > 1; i++) {
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
        waitFor(() -> bar.getEventView().isShown());
    }

    @Test
    public void theGroupCornerAndTheServiceBannerShowSideBySideAndExpandOverTheDim() throws Exception {
        AppBarFloatingContainer bar = floatingParts();
        waitFor(() -> bar.getGroupEventView().isShown() && bar.getServiceEventView().isShown());
        // Side by side means the service banner's left edge is at or right of the group corner's
        // right edge.
        assertTrue(bar.getServiceEventView().getLeft() >= bar.getGroupEventView().getRight());

        // A click expands the service banner and shows the dim view behind it; one idle is enough
        // for both.
        bar.getServiceEventView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bar.getServiceEventView().isExpanded());
        assertEquals(View.VISIBLE, bar.getFloatingDimView().getVisibility());
    }

    @Test
    public void theSeasonLogoTakesTheHomeLogosPlaceInTheMainMallsBar() throws Exception {
        launch();
        View season = activity.findViewById(R.id.btnSeasonLogo);
        waitFor(season::isShown);
        // The home logo is gone and the mall arrow sits at or right of the season logo's right
        // edge, so the season logo holds the home logo's place.
        assertEquals(View.GONE, activity.findViewById(R.id.btnSSGHome).getVisibility());
        assertTrue(activity.findViewById(R.id.btnMallArrow).getLeft() >= season.getRight());
    }
}
