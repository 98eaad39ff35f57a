package com.minolio.base.presentation;

import static backend.LinkScreens.button;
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
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.minolio.base.AppMainActivity;
import com.minolio.base.R;
import com.minolio.base.SsgApplication;
import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.common.popup.fullpopup.ChannelPopupFragment;
import com.minolio.feature.test.store.StoreTestLandingFragment;
import com.web.infrastructure.abcmm.constants.WebViewType;
import com.web.presentation.constants.WebViewInfo;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.LinkScreens;
import backend.StandInRule;
import unnamed.AdminPreferences;
import unnamed.AdminToolbar;
import unnamed.AppBuildConfig;
import unnamed.AppPreferences;
import unnamed.CommonMenuManager;
import unnamed.DispSiteUrlParser;
import unnamed.IdRes;
import unnamed.LayerWebViewNavigator;
import unnamed.LogMonitorPreferences;
import unnamed.NavigationHelper;

/** The admin toolbar's Settings opens the admin settings, whose switches are stored and read back and whose rows open their screens. */
@RunWith(RobolectricTestRunner.class)
public class AdminSettingScreenTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    private ActivityController<AppMainActivity> controller;

    @After
    public void tearDown() throws Exception {
        AppBuildConfig.DEBUG = false;
        CookieManager.getInstance().removeAllCookies(null);
        SsgApplication.sActivityContext = null;
        // Only the first test builds the controller; for it, the activity's startup thread is
        // joined and the main looper drained before pause, stop and destroy, so work still posted
        // by the start runs on a live activity.
        if (controller != null) {
            controller.get().startupThread.join();
            shadowOf(Looper.getMainLooper()).idle();
            controller.pause().stop().destroy();
        }
        NavigationHelper.release();
    }

    /**
     * Clicks the view with that id inside the screen and runs what the click posted to the main
     * looper, so the assertions after it see the result.
     */
    private static void click(AdminSettingFragment screen, int id) {
        screen.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theToolbarOpensTheSettingsWhoseSwitchesAreStoredAndWhoseRowsOpenTheirScreens() throws Exception {
        // Set before the activity is built so its start-up sees a debug build; tearDown sets it
        // back to false.
        AppBuildConfig.DEBUG = true;
        CommonMenuManager.setCommonMenu(null);
        controller = Robolectric.buildActivity(AppMainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        AppMainActivity activity = controller.get();
        View window = activity.getWindow().getDecorView();
        // the start's popups (the channel popup last) go first, below the settings
        for (int i = 0; i < 300 && (button(window, "Settings") == null
                || !NavigationHelper.isExistInStack(ChannelPopupFragment.class)); i++) {
            // Each round runs 100 ms of looper time and sleeps 50 ms of real time, so the wait
            // gives up after 300 rounds, 30 s of looper time; the Settings click below then throws
            // if the button never appeared.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        RequestTestSupport.awaitRequestsAnswered();
        button(window, "Settings").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AdminSettingFragment screen = (AdminSettingFragment) NavigationHelper.getTopFragmentAtBasicArea(activity);

        click(screen, R.id.swCacheSetting);
        assertTrue(AppPreferences.isServerNoCache());
        click(screen, R.id.swReactingLog2);
        assertTrue(LogMonitorPreferences.isShowNewReactingLog());
        // The React button exists while the new reacting log switch is on and is gone once it is
        // off again.
        assertNotNull(button(window, "React"));
        click(screen, R.id.swReactingLog2);
        assertFalse(LogMonitorPreferences.isShowNewReactingLog());
        assertNull(button(window, "React"));

        // hiding the toolbar waits for OK
        click(screen, R.id.swToolBar);
        // The switch alone opens a confirmation dialog and leaves the preference unchanged.
        assertFalse(AdminPreferences.isForceHideToolbar());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdminPreferences.isForceHideToolbar());
        // The Settings button's parent, the toolbar row, is gone once the preference is set.
        assertEquals(View.GONE, ((View) button(window, "Settings").getParent()).getVisibility());

        click(screen, R.id.lyTestCaseStore);
        assertTrue(NavigationHelper.getTopFragmentAtBasicArea(activity) instanceof StoreTestLandingFragment);
    }

    @Test
    public void theAdultVerificationClearReachesTheServerForTheSignedInMemberOnly() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup so the views the screen inflates find Material attributes.
        host.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        FragmentActivity activity = host.setup().get();
        FrameLayout screens = new FrameLayout(activity);
        // A bare activity stands in for the main one: its only view is a container with the main
        // screen container id, and it is stored as SsgApplication.sActivityContext, which tearDown
        // clears.
        screens.setId(IdRes.main_screen_container);
        activity.setContentView(screens);
        SsgApplication.sActivityContext = activity;
        AdminSettingFragment screen = AdminSettingFragment.newInstance(new DisplayMall("6005"), new AdminToolbar(activity));
        NavigationHelper.addScreen(activity, screen);
        shadowOf(Looper.getMainLooper()).idle();
        // Sign-in cookies: LOGIN_YN on the apps domain and the FS0 token on the mobile web domain
        // of mall 6005.
        CookieManager.getInstance().setCookie(DispSiteUrlParser.getInstance().getAppsDomain(), "LOGIN_YN=Y");
        CookieManager.getInstance().setCookie(DispSiteUrlParser.getInstance().getMobileWebDomain("6005"), "FS0=token1");

        click(screen, R.id.btnAdultVerfiyClear);
        RequestTestSupport.awaitMain(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // Success shows a dialog whose message starts with the expected text.
        assertTrue(message.getText().toString().startsWith("성인 인증 해제 성공"));
        ShadowDialog.getLatestDialog().dismiss();

        // a sign-in token of no member: the talk token fails and says so
        CookieManager.getInstance().setCookie(DispSiteUrlParser.getInstance().getMobileWebDomain("6005"), "FS0=nobody");
        click(screen, R.id.btnAdultVerfiyClear);
        RequestTestSupport.awaitMain(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("실패하였습니다. 잠시 후 재시도 해주세요.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aZoomableWebPageOpensInAWebViewThatZooms() {
        FragmentActivity activity = LinkScreens.activity();
        WebViewInfo info = new WebViewInfo(WebViewType.DEFAULT, "file:///android_asset/web/sample.html");
        info.setZoomable(true);
        // Opened through the layer navigator with the mall's bundle and no request config.
        LayerWebViewNavigator.Companion.addWebViewFragment(info, BaseFragment.createBundle(new DisplayMall("6005")), null);
        shadowOf(Looper.getMainLooper()).idle();
        View screen = NavigationHelper.getTopFragment(activity).requireView();
        // Child 1 of the screen's root is taken as the page, matching the bar-then-page layout
        // GlobalWebViewFragment builds.
        WebView web = (WebView) ((ViewGroup) screen).getChildAt(1);
        assertTrue(web.getSettings().supportZoom());
        assertTrue(web.getSettings().getBuiltInZoomControls());
    }
}
