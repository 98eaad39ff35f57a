/*
 * Tests the killer-mall search screen opened from a link. The link's query sets the site, the
 * title, the search hint and the comma-separated keywords, so "Shoes,Bags" gives two keyword
 * views. A tapped keyword leaves the screen and opens the mall's search results for it, while an
 * empty search shows an alert and stays. LinkScreens supplies the host activity before each test
 * and closes it after.
 */
package com.minolio.base.presentation.killermall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.minolio.base.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import backend.LinkScreens;
import unnamed.DispSiteUrlParser;
import unnamed.NavigationHelper;
import unnamed.UrlOpener;

/** The killer-mall search as a link opens it: title, hint and keywords from the link's query. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class KillerMallSearchScreenTest {
    private FragmentActivity activity;

    @Before
    public void start() {
        activity = LinkScreens.start();
    }

    @After
    public void release() {
        LinkScreens.close();
    }

    private View open() {
        // The query carries siteNo 6005, the title "Review mall", the hint "Brand or item" and the
        // tags Shoes and Bags.
        UrlOpener.INSTANCE.openUrl("https://m.minolio.com/killermall/search.ssg?siteNo=6005&title=Review%20mall&hint=Brand%20or%20item&tags=Shoes,Bags");
        shadowOf(Looper.getMainLooper()).idle();
        return NavigationHelper.getTopFragment(activity).requireView();
    }

    @Test
    public void opensFromItsLinkAndSearchesAChosenKeyword() {
        View view = open();
        assertTrue(NavigationHelper.getTopFragment(activity) instanceof KillerMallSearchFragment);
        assertEquals("Review mall", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Brand or item", ((TextView) view.findViewById(R.id.et_search)).getHint().toString());
        ViewGroup keywords = view.findViewById(R.id.layout_keyword);
        assertEquals(2, keywords.getChildCount());
        // the keywords sit under their title, on the screen
        assertTrue(view.getWidth() > 0 && keywords.getLeft() < view.getWidth());

        // The second keyword is "Bags", so the search URL below ends with query=Bags on mall
        // 6005's mobile web domain.
        keywords.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(NavigationHelper.getTopFragment(activity) instanceof KillerMallSearchFragment);
        // and opens the mall's search results for it
        assertEquals(DispSiteUrlParser.getInstance().getMobileWebDomain("6005") + "/search.ssg?query=Bags", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void anEmptyKeywordAsksForOneAndStays() {
        View view = open();
        // Tapping search with nothing typed shows an alert with the empty-keyword message, and the
        // screen stays on top.
        view.findViewById(R.id.iv_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(alert);
        assertEquals(activity.getString(R.string.outlet_brand_layer_search_empty),
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertTrue(NavigationHelper.getTopFragment(activity) instanceof KillerMallSearchFragment);
    }
}
