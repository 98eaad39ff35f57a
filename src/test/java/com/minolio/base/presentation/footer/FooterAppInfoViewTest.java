/*
 * Tests the app info footer at the end of the mall main's current page in two ways. The first test
 * launches the whole app against the StandInRule backend, clears the launch popups and finds the
 * footer inside the pager's current child page. It then checks the footer's text and drives its
 * alarm-setting and login rows. The second test builds the footer alone in a bare
 * FragmentActivity, feeding static data, notices and a login cookie straight into
 * CommonMenuManager and the cookie store before calling refreshFooter. Both tests change
 * process-wide static state, which finishActivity puts back after every test.
 */
package com.minolio.base.presentation.footer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.minolio.base.AppMainActivity;
import com.minolio.base.R;
import com.minolio.base.SsgApplication;
import com.minolio.base.data.entity.StaticData;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.common.popup.fullpopup.ChannelPopupFragment;
import com.minolio.base.presentation.footer.view.FooterAppInfoView;
import com.minolio.base.presentation.gnb.GnbRollingBannerTest;
import com.minolio.base.presentation.mallmain.MallMainFragment;
import com.minolio.base.presentation.mallmain.adapter.MallMainAdapter;
import com.minolio.base.presentation.setting.SettingFragment;
import com.minolio.login.data.entity.mapi.UserInfo;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.StandInRule;
import unnamed.CommonMenuManager;
import unnamed.DispSiteUrlParser;
import unnamed.DisplayMallHolder;
import unnamed.NavigationHelper;

/** The app info footer under the mall main's page, over the stand-in's static file and notices. */
@RunWith(RobolectricTestRunner.class)
public class FooterAppInfoViewTest {
    @Rule
    public final StandInRule standIn = new StandInRule();
    /**
     * Set only by the first test; in the second they stay null, so finishActivity skips the join
     * and the lifecycle teardown.
     */
    private ActivityController<AppMainActivity> controller;
    private AppMainActivity activity;

    /**
     * Runs the steps in this order: join the startup thread, drain the main looper so everything
     * it posted runs, then destroy the activity, then reset the statics.
     */
    @After
    public void finishActivity() throws Exception {
        // The startup thread can still be running when a test ends early; joining it first keeps
        // its work from landing after the teardown.
        if (activity != null && activity.startupThread != null) {
            activity.startupThread.join();
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Restores the package mall as the top display mall, since the launched app may have
        // switched it.
        DisplayMallHolder.setTopDisplayMall(DisplayMallHolder.getPackageMall(), true);
        NavigationHelper.release();
        // Removes the LOGIN_YN cookie set by the second test; without this a later footer would
        // read a signed-in state. The null callback means nothing waits for the removal to finish.
        CookieManager.getInstance().removeAllCookies(null);
        // Both values are set by the second test and would leak into later tests through these
        // statics.
        CommonMenuManager.setUserInfo(null);
        SsgApplication.sActivityContext = null;
    }

    /**
     * Casts whatever view has this id to TextView, so a wrong id fails with a ClassCastException
     * or a NullPointerException rather than a clean assertion.
     */
    private static String text(FooterAppInfoView footer, int id) {
        return ((android.widget.TextView) footer.findViewById(id)).getText().toString();
    }

    @Test
    public void theMallMainPageEndsWithTheFooterWhoseRowsOpenSettingsAndLogin() throws Exception {
        // Clears the common menu LiveData and the navigation stack left by an earlier test.
        GnbRollingBannerTest.startOver();
        controller = Robolectric.buildActivity(AppMainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        activity = controller.get();
        MallMainFragment screen = GnbRollingBannerTest.launchMallMain(controller);
        // The channel popup is the last of the launch popups, so once it is on the stack every
        // popup has been shown and removeAll clears them all.
        GnbRollingBannerTest.waitFor(() -> NavigationHelper.isExistInStack(ChannelPopupFragment.class));
        NavigationHelper.removeAll(activity);
        // Drains the removals so the clicks below reach the mall main rather than a popup.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = screen.requireView().findViewById(R.id.vpMenu);
        MallMainAdapter pages = (MallMainAdapter) pager.getAdapter();
        // ViewPager2 creates its child fragments lazily, so the current page's fragment and its
        // view are both awaited before the footer is looked up.
        GnbRollingBannerTest.waitFor(() -> pages.getChildFragment(pager.getCurrentItem()) != null
                && pages.getChildFragment(pager.getCurrentItem()).getView() != null);
        FooterAppInfoView footer = pages.getChildFragment(pager.getCurrentItem()).requireView().findViewById(R.id.vFooter);

        // the mall's notice and customer center, from the stand-in's launch data and static file
        assertEquals("Holiday delivery schedule", text(footer, R.id.tvNotice));
        // Only the end of the mall info is checked; the customer center number and address come
        // after the rest of the mall text.
        assertTrue(text(footer, R.id.tvMallInfo).endsWith("1588-0000 / help@example.com"));
        assertEquals(activity.getString(R.string.login), text(footer, R.id.btnLogin));

        footer.findViewById(R.id.btnAlarmSetting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The alarm-setting row opens the settings screen as the top fragment of the basic area.
        assertTrue(NavigationHelper.getTopFragmentAtBasicArea(activity) instanceof SettingFragment);

        // the login row opens the sign-in page (the stand-in's signs member01 in): the row turns to logout
        System.setProperty("signin.member", "token1");
        try {
            footer.findViewById(R.id.btnLogin).performClick();
            // Sign-in finishes asynchronously; the wait ends when the row's label turns from login
            // to logout.
            GnbRollingBannerTest.waitFor(() -> activity.getString(R.string.logout).equals(text(footer, R.id.btnLogin)));
        } finally {
            System.clearProperty("signin.member");
        }
    }

    @Test
    public void withoutDataTheFooterStaysEmptyAndASignedInMemberLogsOut() {
        // A bare host with no launch flow, so only the data pushed below reaches the footer.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        // Points the app's static activity context at the host; finishActivity clears it.
        SsgApplication.sActivityContext = host;
        // With no static data and no notice, initView has nothing to fill in, which leaves the
        // mall info as an empty string.
        CommonMenuManager.setStaticData(null);
        CommonMenuManager.setNotice(null);
        FooterAppInfoView footer = new FooterAppInfoView(host);
        host.setContentView(footer);
        // initView takes a supplier of the display mall, here mall 6005.
        footer.initView(() -> new DisplayMall("6005"));
        assertEquals("", text(footer, R.id.tvMallInfo));

        // a one-line business text gets no link, a dispute without its link no button, no notice no row
        CommonMenuManager.setStaticData(new Gson().fromJson("{\"footer\":{\"ssgInfoMap\":{\"siteNm\":\"S\",\"text\":\"one line\","
                + "\"consumerDisputeText\":\"Dispute\"}}}", StaticData.class));
        // A LOGIN_YN=Y cookie on the apps domain is what makes the footer show the signed-in state
        // after refreshFooter: a logout label and a hidden sign-up button.
        CookieManager.getInstance().setCookie(DispSiteUrlParser.getInstance().getAppsDomain(), "LOGIN_YN=Y");
        // Re-reads the static data, notice and login state set above; the business text has one
        // line, so it gets no link.
        footer.refreshFooter();
        assertEquals("one line", text(footer, R.id.tvBusinessInfo));
        assertEquals(View.GONE, footer.findViewById(R.id.btnConsumerDispute).getVisibility());
        assertEquals(View.GONE, footer.findViewById(R.id.tvNotice).getVisibility());

        // signed in, the row signs the member out once confirmed
        assertEquals(host.getString(R.string.logout), text(footer, R.id.btnLogin));
        assertEquals(View.GONE, footer.findViewById(R.id.btnSignUp).getVisibility());
        // Gives the logout something to clear, so the final assertNull shows that the confirmed
        // dialog really signed the member out.
        CommonMenuManager.setUserInfo(new UserInfo());
        footer.findViewById(R.id.btnLogin).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the dialog's positive button before the user info is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(CommonMenuManager.getUserInfo());
    }
}
