/*
 * Tests the GNB's search in two ways. The first test launches the app against the StandInRule
 * backend, clears the launch popups and taps the mall main's search box. It then checks the search
 * GNB on the search home that opens, searches with it and leaves with back. The second test drives
 * a GNBSearchView alone in a bare activity to check the box's rules: empty keywords, the remove
 * and lens buttons, and a module label. finishActivity resets the top mall, the navigation stack
 * and the static activity context.
 */
package com.minolio.base.presentation.gnb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentActivity;

import com.minolio.base.AppMainActivity;
import com.minolio.base.R;
import com.minolio.base.SsgApplication;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.common.popup.fullpopup.ChannelPopupFragment;
import com.minolio.base.presentation.mallmain.MallMainFragment;
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo;
import com.minolio.feature.search.home.abcmm.screen.SearchHomeFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.StandInRule;
import unnamed.DisplayMallHolder;
import unnamed.NavigationHelper;
import unnamed.SearchGnbBinding;

/** The GNB's search: the search GNB that the mall main's search box opens, and the rules of its box. */
@RunWith(RobolectricTestRunner.class)
public class GnbSearchTest {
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
        SsgApplication.sActivityContext = null;
    }

    /**
     * Sets the text and fires IME_ACTION_SEARCH on the field, as the keyboard's search key would.
     */
    private static void search(SearchGnbBinding box, String keyword) {
        box.etSearchQuery.setText(keyword);
        box.etSearchQuery.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void theMallMainSearchBoxOpensTheSearchGnbThatSearchesTheStandIn() throws Exception {
        GnbRollingBannerTest.startOver();
        controller = Robolectric.buildActivity(AppMainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        activity = controller.get();
        MallMainFragment screen = GnbRollingBannerTest.launchMallMain(controller);
        // the start's popups (the channel popup last) go first
        GnbRollingBannerTest.waitFor(() -> NavigationHelper.isExistInStack(ChannelPopupFragment.class));
        NavigationHelper.removeAll(activity);
        shadowOf(Looper.getMainLooper()).idle();

        ((GNBView) screen.getGnb()).getVBinding().vSearchQuery.performClick();
        // Gives the enter transition a second of looper time before the top fragment is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SearchHomeFragment home = (SearchHomeFragment) NavigationHelper.getTopFragmentAtBasicArea(activity);
        SearchGnbBinding box = home.getGnb().getBinding();

        // it comes in from the mall's GNB below, its box in the mall theme's typing colour, ready to type
        assertTrue(home.getGnb().isAlarmButtonVisible());
        assertEquals(0xFFEEEEEE, box.clKeyIn.getBackgroundTintList().getDefaultColor());
        assertTrue(box.etSearchQuery.isEnabled());
        assertEquals(View.VISIBLE, box.btnSsgLens.getVisibility());

        // a search opens the results of the mall's search on the stand-in
        search(box, "socks");
        // The search opens the results on the backend with the keyword as the query parameter.
        assertEquals(standIn.baseUrl() + "/search.ssg?query=socks", shadowOf(activity).getNextStartedActivity().getDataString());

        // back leaves through the GNB again
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After back, the search home is no longer on the navigation stack.
        assertFalse(NavigationHelper.isExistInStack(SearchHomeFragment.class));
    }

    @Test
    public void anEmptyKeywordIsNotSearchedAndAModuleSearchShowsItsLabel() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        SsgApplication.sActivityContext = host;
        // A view outside any search home, with mall 6005, a default SearchInfo and a null third
        // argument.
        GNBSearchView view = new GNBSearchView(host);
        host.setContentView(view);
        view.setProperties(() -> new DisplayMall("6005"), new SearchInfo(), null);
        // animateEnter takes a Kotlin function, so the Java lambda has to return
        // kotlin.Unit.INSTANCE.
        view.animateEnter(() -> kotlin.Unit.INSTANCE);
        SearchGnbBinding box = view.getBinding();
        // outside a search home the box is a button over the field
        assertEquals(View.VISIBLE, box.vSearchQuery.getVisibility());
        // The field under the button is enabled by hand so the test can type into it.
        box.etSearchQuery.setEnabled(true);

        // A keyword of only spaces counts as empty: a toast, a cleared field and no started
        // activity.
        search(box, "   ");
        assertEquals(host.getString(R.string.gnb_search_tool_keyword_empty), ShadowToast.getTextOfLatestToast());
        assertEquals("", box.etSearchQuery.getText().toString());
        assertNull(shadowOf(host).getNextStartedActivity());

        // typed text trades the lens for the remove button, which clears it
        box.etSearchQuery.setText("bag");
        assertEquals(View.VISIBLE, box.btnQueryRemove.getVisibility());
        assertEquals(View.GONE, box.btnSsgLens.getVisibility());
        box.btnQueryRemove.performClick();
        assertEquals(View.VISIBLE, box.btnSsgLens.getVisibility());

        // a search within a module names the module in the box and has no lens
        view.setProperties(() -> new DisplayMall("6005"), new SearchInfo(null, new SearchInfo.ModuleInfo("M1", "Dawn delivery", "#FF5A2E"), null), null);
        // Drains the looper so the label is applied before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, box.lcDeliveryLabel.getVisibility());
        assertEquals("Dawn delivery", box.lcDeliveryLabel.getText().toString());
        assertFalse(box.btnSsgLens.isClickable());
    }
}
