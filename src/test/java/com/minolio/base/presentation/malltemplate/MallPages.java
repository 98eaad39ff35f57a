/*
 * Loads the common menu for mall 6005, adds a MallMainFragment to the activity from LinkScreens,
 * selects the tab whose text the caller names and returns that tab's child fragment. The other
 * helpers drive a RecyclerView under the paused main looper: layout() runs queued tasks and then
 * forces a measure and layout at a fixed size, awaitRows() repeats that inside
 * RequestTestSupport.awaitMain, and titles() and row() read only the rows currently laid out. Call
 * open() before the list helpers and close() after each test.
 */
package com.minolio.base.presentation.malltemplate;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.minolio.base.R;
import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.datastore.ReqCommonMenu;
import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.data.entity.CommonMenu;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.mallmain.MallMainFragment;
import com.minolio.base.presentation.mallmain.adapter.MallMainAdapter;


import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import backend.LinkScreens;
import unnamed.ApiCallbacks;
import unnamed.IdRes;

/**
 * Opens a mall template page the way the app does: the tab of the stand-in's menu on the main
 * mall's main screen, the first screen of the activity's screen stack. Sets SsgApplication.sActivityContext; {@link #close()} clears it.
 */
public final class MallPages {
    private MallPages() {
    }

    /** The page of the main mall's menu named menuName, once its tab is selected. */
    public static Fragment open(String menuName) throws InterruptedException {
        // Lambdas and anonymous classes can only capture effectively final locals, so a mutable
        // holder carries the callback's result to the awaitMain condition.
        AtomicBoolean done = new AtomicBoolean();
        new ReqCommonMenu().send(new DataStoreRequest.SiteRequestConfig("6005"),
                new ApiCallbacks.ResultCallback<ReqCommonMenu, GetCommonData<CommonMenu>>() {
                    @Override
                    public void onResultSuccess(boolean fromCache, ReqCommonMenu r, GetCommonData<CommonMenu> data) {
                        ReqCommonMenu.setSuccessSetting(data);
                        done.set(true);
                    }
                });
        // The fragment is only created after this wait, so it always starts after
        // setSuccessSetting has stored the menu.
        RequestTestSupport.awaitMain(done::get);
        FragmentActivity activity = LinkScreens.activity();
        MallMainFragment screen = MallMainFragment.Companion.newInstance(new DisplayMall("6005"), null, null);
        // commitNow adds the fragment at once, so requireView works below; a plain commit would
        // stay queued on the paused looper.
        activity.getSupportFragmentManager().beginTransaction().add(IdRes.main_screen_container, screen).commitNow();
        // Runs whatever the new fragment posted while being created, such as building its tabs,
        // before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = screen.requireView().findViewById(R.id.tlMenu);
        ViewPager2 pager = screen.requireView().findViewById(R.id.vpMenu);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a null tab text into "null" instead of throwing, so a tab
            // without text simply never matches.
            if (menuName.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.selectTab(tabs.getTabAt(i));
                shadowOf(Looper.getMainLooper()).idle();
                // Tab index i is used as the adapter position, which holds only while tabs and
                // pages line up one to one; the selection is idled first so the page exists.
                return ((MallMainAdapter) pager.getAdapter()).getChildFragment(i);
            }
        }
        // Reached when no tab text equals menuName, including when the menu has no tabs at all.
        throw new AssertionError("No menu " + menuName);
    }

    public static void close() {
        LinkScreens.close();
    }

    /** Lays the list out (as a frame would, so that its end asks for the next page) until it shows at least count rows. */
    public static void awaitRows(RecyclerView list, int count) throws InterruptedException {
        RequestTestSupport.awaitMain(() -> {
            layout(list);
            // Uses >= rather than == so a further page loaded during the wait doesn't make the
            // condition miss.
            return list.getAdapter().getItemCount() >= count;
        });
        // One more layout after the count is reached, so the rows just counted are children for
        // titles() and row().
        layout(list);
    }

    public static void layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        // EXACTLY specs of 1080 by 6000 pixels give the list a size without a window; the tall
        // height lets many rows be laid out at once, which titles() and row() depend on since they
        // read only children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
    }

    /** The titles of the rows laid out (R.id.tvRowTitle), top first. */
    public static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tvRowTitle);
            // Rows without a tvRowTitle, such as tab rows, are skipped, so an index into the
            // result counts titled rows only.
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    /** The laid-out row whose title is title, or null. */
    public static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tvRowTitle);
            // The first match from the top wins if two rows share a title.
            if (t != null && title.contentEquals(t.getText())) return list.getChildAt(i);
        }
        return null;
    }
}
