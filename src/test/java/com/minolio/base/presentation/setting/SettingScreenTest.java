/*
 * Drives the settings screen under Robolectric with a paused main looper, so every click or
 * navigation is followed by idling the main looper before its effects are checked. The first test
 * reaches settings by scrolling the mall menu to its footer and tapping the setting entry. It then
 * checks the video choice in NetworkSettings, in a cookie and in a freshly opened settings screen,
 * and finally opens the licence list. The second test uses the shadowed fingerprint manager to
 * show that the sign-in switch only stays on once a fingerprint is enrolled.
 */
package com.minolio.base.presentation.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.R;
import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.variablemenu.MallMenuFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import backend.LinkScreens;
import backend.StandInRule;
import unnamed.AppPreferences;
import unnamed.CookieUtil;
import unnamed.DispSiteUrlParser;
import unnamed.LicenseData;
import unnamed.NavigationHelper;
import unnamed.NetworkSettings;

/** The settings screen as the mall menu opens it, its video setting, and the licence screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingScreenTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    private FragmentActivity activity;

    @Before
    public void start() {
        // Each test takes its activity from LinkScreens, and release closes it again, so no screen
        // stack carries over between tests.
        activity = LinkScreens.activity();
    }

    @After
    public void release() {
        LinkScreens.close();
    }

    @Test
    public void opensFromTheMallMenuKeepsTheVideoSettingAndOpensTheLicences() throws Exception {
        MallMenuFragment menu = MallMenuFragment.newInstance(new DisplayMall("6005"));
        NavigationHelper.addScreen(activity, menu);
        // With the looper paused, the fragment transaction and its first layout only run when the
        // queue is idled here.
        shadowOf(Looper.getMainLooper()).idle();
        // The menu rows arrive asynchronously, so the test waits on the main thread until the
        // adapter holds at least one row before touching the list.
        RequestTestSupport.awaitMain(() -> menu.getMallMenuAdapter().getItemCount() > 0);
        RecyclerView list = menu.getRecyclerView();
        // The setting entry is in the last row, which is only laid out once the list has scrolled
        // to it; findText searches attached children only.
        list.scrollToPosition(menu.getMallMenuAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // findText returns null when no laid-out view shows the text, so a missing footer entry
        // fails here with a NullPointerException.
        findText(list, activity.getString(R.string.menu_footer_setting)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The tap pushes the settings screen onto the navigation stack, so the top fragment is
        // cast directly; any other screen fails with a ClassCastException.
        SettingFragment setting = (SettingFragment) NavigationHelper.getTopFragment(activity);
        View view = setting.requireView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_setting_login).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.layout_update).getVisibility());

        // the video setting is stored, told to the pages, and read back by the next settings screen
        ((RadioButton) view.findViewById(R.id.rbNone)).performClick();
        // Choosing the none button both stores state 0 in NetworkSettings and writes the
        // AUTO_PLAY_YN cookie as N for the apps domain.
        assertEquals(0, NetworkSettings.getInstance().getDefaultNetworkState());
        assertEquals("N", CookieUtil.getCookie(DispSiteUrlParser.getInstance().getAppsDomain(), "AUTO_PLAY_YN"));
        // Going back and opening a new instance shows that the checked radio button comes from
        // stored state and not from the old fragment's views.
        NavigationHelper.back(activity);
        shadowOf(Looper.getMainLooper()).idle();
        NavigationHelper.addScreen(activity, SettingFragment.newInstance());
        shadowOf(Looper.getMainLooper()).idle();
        View again = NavigationHelper.getTopFragment(activity).requireView();
        assertEquals(R.id.rbNone, ((RadioGroup) again.findViewById(R.id.rgVideoPlaySetting)).getCheckedRadioButtonId());

        again.findViewById(R.id.btnOpenSource).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OpenSourceLicenseFragment licences = (OpenSourceLicenseFragment) NavigationHelper.getTopFragment(activity);
        RecyclerView rows = licences.requireView().findViewById(R.id.oss_rv);
        // The licence list has one row per package plus one per licence, so the adapter count must
        // equal the sum of both LicenseData lists.
        assertEquals(LicenseData.packages.size() + LicenseData.licenses.size(), rows.getAdapter().getItemCount());
        // Child 0 is the first laid-out row, so this also checks that the list starts with
        // AndroidX.
        assertEquals("AndroidX", ((TextView) rows.getChildAt(0).findViewById(R.id.oss_name)).getText().toString());
    }

    @Test
    public void fingerprintSignInNeedsAnEnrolledFingerprint() {
        // Robolectric shadows the system FingerprintManager; extracting the shadow lets the test
        // report hardware present while no fingerprint is enrolled yet.
        ShadowFingerprintManager fingerprints = Shadow.extract(activity.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        // Starting from the off setting makes the first toggle a real change that the screen has
        // to accept or refuse.
        AppPreferences.setUseFingerPrint(false);
        NavigationHelper.addScreen(activity, SettingFragment.newInstance());
        shadowOf(Looper.getMainLooper()).idle();
        CompoundButton toggle = NavigationHelper.getTopFragment(activity).requireView().findViewById(R.id.toggle_allow_finger_print_login);

        // none enrolled: the switch goes back off and the setting stays off
        toggle.setChecked(true);
        assertFalse(toggle.isChecked());
        assertFalse(AppPreferences.isUseFingerPrint());

        // After one fingerprint is enrolled, the same toggle is accepted and the preference turns
        // on.
        fingerprints.setDefaultFingerprints(1);
        toggle.setChecked(true);
        assertTrue(AppPreferences.isUseFingerPrint());
    }

    /**
     * Searches depth first from view for a TextView whose text equals text and returns the first
     * match in child order, or null; contentEquals compares against the CharSequence without
     * calling toString.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
