/*
 * Robolectric tests that show each admin test screen on an activity, drive its views by child
 * index, and check what the app shows next. start builds the activity with the main screen
 * container and a base fragment. release clears the global context, the navigation state and the
 * debug flag after every test. With the looper paused, each step that posts work is followed by
 * idle before anything is read. The tests rely on the child order of each screen's root view, for
 * example the text field second and the case list third.
 */
package com.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.admin.fragment.component.icon.IconComponentTestFragment;
import com.admin.urltest.fragment.UrlTestCaseFragment;
import com.analytics.firebase.fcm.pushdatashow.PushDataShowFragment;
import com.google.firebase.messaging.RemoteMessage;
import com.minolio.base.R;
import com.minolio.base.SsgApplication;
import com.minolio.base.infrastructure.firebase.fcm.service.SsgFirebaseMessagingService;
import com.minolio.base.presentation.BaseActivity;
import com.minolio.base.presentation.killermall.KillerMallSearchFragment;
import com.minolio.feature.search.home.abcmm.screen.SearchHomeFragment;
import com.minolio.feature.test.module.SearchModuleTestFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import unnamed.AppFlags;
import unnamed.NavigationHelper;

/** The admin settings' test screens: URL test cases, the search modes, the icon test, the push list. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AdminTestScreensTest {
    /**
     * A bare BaseActivity subclass for the one test whose screen takes a BaseActivity.
     */
    public static class Host extends BaseActivity {
    }

    private FragmentActivity activity;

    private void start(Class<? extends FragmentActivity> type) {
        ActivityController<? extends FragmentActivity> controller = Robolectric.buildActivity(type);
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        activity = controller.setup().get();
        FrameLayout screens = new FrameLayout(activity);
        screens.setId(R.id.main_screen_container);
        activity.setContentView(screens);
        SsgApplication.sActivityContext = activity;
        NavigationHelper.addScreen(activity, new Fragment());
    }

    /** Shows the test screen as the admin settings do, types the value and taps the case. */
    private void runCase(Fragment screen, String value, String caseText) {
        start(FragmentActivity.class);
        NavigationHelper.addScreen(activity, screen);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup view = (ViewGroup) screen.requireView();
        ((EditText) view.getChildAt(1)).setText(value);
        // The third child must be the ListView of cases.
        ListView list = (ListView) view.getChildAt(2);
        // Every entry equal to caseText is clicked; if no entry matches, nothing is clicked and
        // the later assertions fail instead.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (caseText.equals(list.getAdapter().getItem(i))) {
                // Passing a null view still reaches the list's item listener, with both the
                // position and the id set to i.
                list.performItemClick(null, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void release() {
        NavigationHelper.release();
        SsgApplication.sActivityContext = null;
        AppFlags.DEBUG = false;
    }

    @Test
    public void aUrlTestCaseOpensItsLinkWithTheTypedQuery() {
        // Types "title=Socks" and runs the killermall search case; the opened screen's title must
        // then show Socks, the value after title=.
        runCase(UrlTestCaseFragment.newInstance(), "title=Socks", "/killermall/search.ssg");
        Fragment top = NavigationHelper.getTopFragment(activity);
        assertTrue(top instanceof KillerMallSearchFragment);
        assertEquals("Socks", ((TextView) top.requireView().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theModuleCaseOpensTheSearchHomeInTheModule() {
        // Typed query "bag" must land in the search field, and the delivery label must read
        // Module.
        runCase(SearchModuleTestFragment.newInstance(), "bag", "Module search (delivery)");
        SearchHomeFragment home = (SearchHomeFragment) NavigationHelper.getTopFragment(activity);
        assertEquals("Module", home.getGnb().getBinding().lcDeliveryLabel.getText().toString());
        assertEquals("bag", home.getGnb().getBinding().etSearchQuery.getText().toString());
    }

    @Test
    public void thePickedIconIsShownInThePickedTint() {
        start(FragmentActivity.class);
        IconComponentTestFragment screen = IconComponentTestFragment.newInstance();
        NavigationHelper.addScreen(activity, screen);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup view = (ViewGroup) screen.requireView();

        // The second child opens the icon picker as a popup, whose content's first child holds the
        // icons; the first icon is chosen.
        view.getChildAt(1).performClick();
        ViewGroup icons = (ViewGroup) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0);
        icons.getChildAt(0).performClick();
        assertNotNull(screen.getPreview().getDrawable());

        // The third child opens the colour popup; its fourth entry is expected to tint the preview
        // red.
        view.getChildAt(2).performClick();
        PopupWindow colours = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) colours.getContentView()).getChildAt(3).performClick();
        assertEquals(Color.RED, screen.getPreview().getImageTintList().getDefaultColor());
    }

    @Test
    public void aReceivedPushIsListedWithItsData() {
        start(Host.class);
        // Set after start but before the push arrives, and reset in release so that later tests
        // see the flag off.
        AppFlags.DEBUG = true;
        new SsgFirebaseMessagingService().offerPushDataShowItem(
                new RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("m1").addData("landingUrl", "/event/1.ssg").build(), "Sale today");

        PushDataShowFragment.newInstance((BaseActivity) activity).show();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is read as the second fragment, after the base screen that start added.
        PushDataShowFragment shown = (PushDataShowFragment) activity.getSupportFragmentManager().getFragments().get(1);
        String row = ((ListView) shown.requireView()).getAdapter().getItem(0).toString();
        // The row's text doubles as the assertion message, so a failure shows what was listed.
        assertTrue(row, row.contains("Sale today") && row.contains("landingUrl = /event/1.ssg"));
    }
}
