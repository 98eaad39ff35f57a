/*
 * Opens the my-baby screen through its link and reads what the list would show by binding every
 * adapter row into a fresh view holder, instead of relying on what is laid out. Rows of the one
 * view type that shown special-cases are read from the fragment's sticky view instead; tapping a
 * child's name there switches the items below. shown idles the main looper first, so every read
 * reflects pending work, and texts and find walk view trees depth first. A second test points the
 * server at a failing address and expects no rows at all.
 */
package com.minolio.base.presentation.ssgbaby;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.presentation.ssgbaby.swipemenu.mybaby.SsgBabyMyBabyFragment;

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

/** The my-baby screen as its link opens it: the stand-in's baby profile, news and each child's tab of items. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SsgBabyMyBabyScreenTest {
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

    private SsgBabyMyBabyFragment open() {
        // The link goes through the app's URL routing, and idling lets the resulting fragment
        // transaction complete before the top fragment is cast.
        UrlOpener.INSTANCE.openUrl("https://m.minolio.com/ssgbaby/myBaby.ssg?siteNo=6005");
        shadowOf(Looper.getMainLooper()).idle();
        return (SsgBabyMyBabyFragment) NavigationHelper.getTopFragment(activity);
    }

    /** The texts of the screen's rows, each bound as the list binds it, and of its tab row. */
    private static List<String> shown(SsgBabyMyBabyFragment screen) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.listController.getRecyclerView();
        unnamed.AdapterBase adapter = screen.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int type = adapter.getItemViewType(i);
            // Rows of this type are not bound here; their texts come from the sticky view,
            // measured and laid out first, so the tab names are added once for each such row.
            if (type == 16) {
                out.addAll(texts(layout(screen.getStickyAdapterView())));
                continue;
            }
            // Creating and binding a holder for each position reads every row, including those off
            // screen, whatever the list's scroll position.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, type);
            adapter.bindViewHolder(holder, i);
            out.addAll(texts(holder.itemView));
        }
        return out;
    }

    private static View layout(View view) {
        // Gives the view a fixed size of 1080 by 200 pixels, so its children are measured and
        // positioned before they are read or clicked.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 200);
        return view;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void opensFromItsLinkWithTheBabyProfileAndAChildsTab() throws Exception {
        SsgBabyMyBabyFragment screen = open();
        // The item awaited here only shows once the request has returned and been bound, so the
        // checks below see the full first load.
        RequestTestSupport.awaitMain(() -> shown(screen).contains("Teething ring"));
        assertTrue(shown(screen).containsAll(List.of("Mina · 14 months", "member01", "Vaccination due next week", "Bought for Mina",
                "Mina", "Joon", "#diapers", "Night diapers", "Baby wipes")));

        // Tapping a child's name in the sticky row loads that child's items, and the wait is on an
        // item that only this child has.
        find(layout(screen.getStickyAdapterView()), "Joon").performClick();
        RequestTestSupport.awaitMain(() -> shown(screen).contains("Wooden blocks"));
        List<String> shown = shown(screen);
        assertTrue(shown.contains("#blocks"));
        // The first child's tag and items must be gone, which shows the list was replaced and not
        // appended to.
        assertFalse(shown.contains("#diapers"));
        assertFalse(shown.contains("Baby wipes"));
    }

    @Test
    public void aFailedRequestShowsNoProfile() throws Exception {
        AppPreferences.setServerBaseUrl("http://127.0.0.1:1");
        SsgBabyMyBabyFragment screen = open();
        // On failure there is nothing to wait for, so the test sleeps a fixed half second and then
        // expects no rows at all.
        Thread.sleep(500);
        assertTrue(shown(screen).isEmpty());
    }
}
