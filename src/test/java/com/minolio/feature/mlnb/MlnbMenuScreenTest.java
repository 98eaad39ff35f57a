/*
 * Opens the MLNB menu through its link and works on the MLNBFragment found among the child
 * fragments of the top screen. Texts are read and searched only among views that are shown, so
 * pages of tabs that aren't selected don't count. awaitText waits until a text appears and, if it
 * never does, reports every shown text. tap climbs to the nearest clickable ancestor, and opened
 * reads the data of the next activity the shadowed activity started, which is how a tapped
 * category's link is checked.
 */
package com.minolio.feature.mlnb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.minolio.base.R;
import com.minolio.base.data.datastore.RequestTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import backend.LinkScreens;
import backend.StandInRule;
import unnamed.AppPreferences;
import unnamed.NavigationHelper;
import unnamed.UrlOpener;

/** The MLNB menu as its link opens it: the stand-in's tabs and categories per mall, a category opening its link. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MlnbMenuScreenTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    private FragmentActivity activity;

    @Before
    public void start() {
        activity = LinkScreens.start();
    }

    @After
    public void release() {
        LinkScreens.close();
    }

    private MLNBFragment open(String query) throws InterruptedException {
        UrlOpener.INSTANCE.openUrl("https://m.minolio.com/mlnb/menu.ssg?" + query);
        // The menu is a child fragment added after the top screen, so open waits until it exists
        // and has created its view.
        RequestTestSupport.awaitMain(() -> menu() != null && menu().getView() != null);
        return menu();
    }

    private MLNBFragment menu() {
        Fragment top = NavigationHelper.getTopFragment(activity);
        // A top fragment that isn't added yet gives no usable child manager, so null keeps the
        // wait going.
        if (top == null || !top.isAdded()) return null;
        for (Fragment f : top.getChildFragmentManager().getFragments()) {
            if (f instanceof MLNBFragment) return (MLNBFragment) f;
        }
        return null;
    }

    /** The texts of the views of the shown page's lists, in order. */
    private static List<String> texts(View view, List<String> out) {
        // isShown is false when the view or any ancestor isn't visible, which leaves out the pages
        // of tabs that aren't selected.
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private View awaitText(MLNBFragment menu, String text) throws InterruptedException {
        try {
            RequestTestSupport.awaitMain(() -> find(menu.requireView(), text) != null);
        } catch (AssertionError e) {
            // Rethrows with the shown texts, so a missing text reports what was there instead; the
            // cause keeps the original timeout.
            throw new AssertionError(text + " not in " + texts(menu.requireView(), new ArrayList<>()), e);
        }
        return find(menu.requireView(), text);
    }

    /** Taps the row that shows the view (the nearest view that takes clicks). */
    private static void tap(View view) {
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    private String opened() {
        // getNextStartedActivity removes the intent it returns, so each call sees only the next
        // activity started; null means none was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    @Test
    public void showsTheMallsTabsAndCategoriesAndACategoryOpensItsLink() throws Exception {
        MLNBFragment menu = open("siteNo=6005");
        View fashion = awaitText(menu, "Fashion");
        TabLayout tabs = menu.requireView().findViewById(R.id.tlMenu);
        // Two tabs, with the first one selected when the link names no tab.
        assertEquals(2, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedTabPosition());
        List<String> shown = texts(menu.requireView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.containsAll(List.of("Categories", "Services", "Department store", "Living", "Mart")));

        tap(fashion);
        // The category link is built on the base URL of the StandInRule's backend.
        assertEquals(standIn.baseUrl() + "/disp/category.ssg?dispCtgId=D1", opened());

        // the services tab asks for its own page: its theme links
        tabs.getTabAt(1).getCustomView().performClick();
        tap(awaitText(menu, "# Banner 3"));
        assertEquals(standIn.baseUrl() + "/event/event3.ssg", opened());
    }

    @Test
    public void theGroceryMallShowsItsTabsThemesAndCategoryGrid() throws Exception {
        // tabId in the link preselects a tab, and the assert below shows it is the second one.
        MLNBFragment menu = open("siteNo=7025&tabId=grocery_food");
        awaitText(menu, "Theme kitchen");
        TabLayout tabs = menu.requireView().findViewById(R.id.tlMenu);
        assertEquals(2, tabs.getTabCount());
        assertEquals(1, tabs.getSelectedTabPosition());
        List<String> shown = texts(menu.requireView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.containsAll(List.of("Themes", "Vegetables", "Dairy", "Banner 1")));

        // a section of the column scrolls the list to its category grid
        tap(awaitText(menu, "Vegetables"));
        // Leafy greens can only be tapped after the list has scrolled to the Vegetables grid.
        tap(awaitText(menu, "Leafy greens"));
        assertEquals(standIn.baseUrl() + "/disp/category.ssg?dispCtgId=G11", opened());
    }

    @Test
    public void aFailedRequestShowsOnlyTheFooter() throws Exception {
        // At this base URL requests fail; the menu then shows only the empty-menu text and hides
        // its tab bar.
        AppPreferences.setServerBaseUrl("http://127.0.0.1:1");
        MLNBFragment menu = open("siteNo=6005");
        awaitText(menu, activity.getString(R.string.mlnb_empty_menu));
        TabLayout tabs = menu.requireView().findViewById(R.id.tlMenu);
        assertEquals(View.GONE, tabs.getVisibility());
    }
}
