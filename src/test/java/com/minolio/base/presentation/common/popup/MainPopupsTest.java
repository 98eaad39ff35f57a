/*
 * Tests the main screen's popup fragments against the backend that StandInRule serves. Each test
 * builds Host, an AppCompatActivity whose content areas come from ContentViewHelper. setUp then
 * fetches MainPopup data with ReqMainPopup. Each test opens one popup from that data with
 * NavigationHelper or BottomPopupLauncher, clicks one of its buttons, and checks the fragment
 * stack or the stored popup preference. The request and the fragment start finish asynchronously,
 * so waitFor alternates between advancing the main looper and sleeping the test thread until the
 * wanted state appears.
 */
package com.minolio.base.presentation.common.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.minolio.base.R;
import com.minolio.base.SsgApplication;
import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.datastore.ReqMainPopup;
import com.minolio.base.data.entity.MainPopup;
import com.minolio.base.data.entity.MainPopupItem;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.common.popup.fullpopup.ChannelPopupFragment;
import com.minolio.base.presentation.common.popup.fullpopup.EMorningPopupFragment;
import com.minolio.base.presentation.common.popup.fullpopup.OmniPopupFragment;
import com.popup.bottom.BottomPopupFragment;
import com.popup.bottom.BottomPopupLauncher;
import com.popup.notice.NoticePopupFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.StandInRule;
import unnamed.ApiCallbacks;
import unnamed.AppPreferences;
import unnamed.ContentViewHelper;
import unnamed.IdRes;
import unnamed.NavigationHelper;
import unnamed.OmniPopupChecker;
import unnamed.TodayPopupChecker;

/** The popups that the main popup data of the backend stand-in asks for, each over the main screen's areas. */
@RunWith(RobolectricTestRunner.class)
public class MainPopupsTest {
    /**
     * The mall's site number goes into the popup request, and the same mall is handed to every
     * popup under test.
     */
    private static final DisplayMall MALL = new DisplayMall("6005");

    /** The main activity's screen areas, without its start. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The AppCompat theme is applied before super.onCreate, because AppCompatActivity
            // needs an AppCompat theme while it sets up its window.
            setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            ContentViewHelper.setSsgContentView(this);
            // The static context is set to this host, so code that reads
            // SsgApplication.sActivityContext sees the activity under test.
            SsgApplication.sActivityContext = this;
        }
    }

    /**
     * The rule runs around each test. baseUrl() gives the address its backend serves, and the
     * consent popup test uses it.
     */
    @Rule
    public final StandInRule standIn = new StandInRule();
    private Host host;
    private MainPopup data;

    /**
     * Runs up to 100 rounds. Each round advances the main looper by 100 ms and sleeps 20 ms so
     * background threads can deliver, which allows up to 10 s of looper time and about 2 s of real
     * sleep. A last idle runs whatever became due, then the assertion fails with "timed out" if
     * the condition still does not hold.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Before
    public void setUp() throws Exception {
        // The stack is released so that popups from an earlier test are not counted by
        // isExistInStack.
        NavigationHelper.release();
        host = Robolectric.buildActivity(Host.class).setup().get();
        // The reply is set from the callback and read by waitFor's polling, so it is held in an
        // AtomicReference, which makes the write visible across threads.
        AtomicReference<MainPopup> reply = new AtomicReference<>();
        // Only success is handled. A failed request leaves the reply null, and waitFor then fails
        // the setup with "timed out".
        new ReqMainPopup().send(new DataStoreRequest.SiteRequestConfig(MALL.getSiteNo()),
                new ApiCallbacks.ResultCallback<ReqMainPopup, GetCommonData<MainPopup>>() {
                    @Override
                    public void onResultSuccess(boolean fromCache, ReqMainPopup request, GetCommonData<MainPopup> d) {
                        reply.set(d.getData());
                    }
                });
        waitFor(() -> reply.get() != null);
        data = reply.get();
    }

    /**
     * The top fragment of the always-on-top area, where the bottom and notice popups open. Returns
     * null while that area is empty.
     */
    private static Fragment onTop() {
        return NavigationHelper.getTopFragmentAtAlwaysOnTopArea(null);
    }

    @Test
    public void theChannelPopupShowsAndItsCloseRemovesIt() throws Exception {
        NavigationHelper.addScreen(host, ChannelPopupFragment.newInstance(MALL, data.getChnlPopup()));
        // The test waits until the popup has resumed, so that requireView() below finds its views.
        waitFor(() -> NavigationHelper.getTopFragment(host) != null && NavigationHelper.getTopFragment(host).isResumed());
        NavigationHelper.getTopFragment(host).requireView().findViewById(IdRes.txt_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The close text's click, once the looper has run, leaves no ChannelPopupFragment on the
        // stack.
        assertFalse(NavigationHelper.isExistInStack(ChannelPopupFragment.class));
    }

    @Test
    public void anEmergencyNoticeShowsItsTextInTheBottomPopup() throws Exception {
        ArrayList<MainPopupItem> notices = new ArrayList<>(data.getEmergencyNoticePopup());
        BottomPopupLauncher.openBottomPopup(host, MALL, notices);
        waitFor(() -> onTop() != null && onTop().isResumed());
        TextView text = onTop().requireView().findViewById(R.id.bottom_popup_text);
        // The bottom popup shows the first emergency notice's text unchanged.
        assertEquals(data.getEmergencyNoticePopup().get(0).getPopupText(), text.getText().toString());
    }

    @Test
    public void marketingPopupsClosedForTodayStayAwayToday() throws Exception {
        BottomPopupLauncher.openBottomPopup(host, MALL, data.getMainPopup(), BottomPopupFragment.PopupType.MAIN);
        waitFor(() -> onTop() != null && onTop().isResumed());
        // The "today" button closes the popup. After that, the stored marketing popup value no
        // longer passes TodayPopupChecker.isJustForToday.
        onTop().requireView().findViewById(R.id.bottom_popup_today).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(NavigationHelper.isExistInStack(BottomPopupFragment.class));
        assertFalse(TodayPopupChecker.isJustForToday(AppPreferences.getMktPopup()));
    }

    @Test
    public void theEarlyMorningNoticeShowsItsTexts() throws Exception {
        NavigationHelper.addScreen(host, EMorningPopupFragment.newInstance(MALL, data.getMorningNoticePopup()));
        waitFor(() -> NavigationHelper.getTopFragment(host) != null && NavigationHelper.getTopFragment(host).isResumed());
        TextView title = NavigationHelper.getTopFragment(host).requireView().findViewById(R.id.emorning_title);
        // The title is shown with each "<br>" in the data replaced by a line break.
        assertEquals(data.getMorningNoticePopup().get(0).getTitle().replace("<br>", "\n"), title.getText().toString());
    }

    @Test
    public void anEarlyMorningNoticeWithoutItemsClosesOnItsButton() throws Exception {
        // An empty item list still builds the popup, and its search-area button removes it from
        // the stack.
        NavigationHelper.addScreen(host, EMorningPopupFragment.newInstance(MALL, new ArrayList<>()));
        waitFor(() -> NavigationHelper.getTopFragment(host) != null && NavigationHelper.getTopFragment(host).isResumed());
        NavigationHelper.getTopFragment(host).requireView().findViewById(R.id.emorning_area_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(NavigationHelper.isExistInStack(EMorningPopupFragment.class));
    }

    @Test
    public void theNoticePopupLoadsTheNoticesItself() throws Exception {
        // No notice data is passed in: the fragment fetches its popups itself, so the wait is for
        // its list to fill rather than for it to resume.
        NavigationHelper.addAlwaysOnTopScreen(host, NoticePopupFragment.getInstance(MALL, host));
        waitFor(() -> onTop() != null && !((NoticePopupFragment) onTop()).getPopups().isEmpty());
        // The first loaded popup is of type EMER.
        assertEquals(MainPopupItem.POPUP_TYPE.EMER, ((NoticePopupFragment) onTop()).getPopups().get(0).getType());
    }

    @Test
    public void theConsentPopupClosedForGoodIsRemembered() throws Exception {
        // The image URL sits under the backend's base URL. The same string is checked against
        // OmniPopupChecker after the click.
        String image = standIn.baseUrl() + "/img/popup1.png";
        NavigationHelper.addAlwaysOnTopScreen(host, OmniPopupFragment.newInstance(MALL, standIn.baseUrl() + "/agree.ssg", image));
        waitFor(() -> onTop() != null && onTop().isResumed());
        // The "never" button records the image, so isOmniPopup(image) turns true, and it removes
        // the popup from the stack.
        onTop().requireView().findViewById(IdRes.never).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(OmniPopupChecker.isOmniPopup(image));
        assertFalse(NavigationHelper.isExistInStack(OmniPopupFragment.class));
    }
}
