/*
 * Opens one tab page of the trip mall and inspects its RecyclerView by view type. open first loads
 * the common menu for site 7013 and waits for it to be stored. It then hosts MallMainFragment in a
 * bare activity, selects the tab named menuName and returns that tab's child fragment. awaitRow
 * lays the list out tall enough that row can find a view holder for any row, and types and count
 * read view types straight from the adapter. open sets a static activity context that close must
 * clear after each test.
 */
package com.minolio.base.presentation.malltemplate.trip;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.minolio.base.R;
import com.minolio.base.SsgApplication;
import com.minolio.base.data.datastore.DataStoreRequest;
import com.minolio.base.data.datastore.ReqCommonMenu;
import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.data.entity.CommonMenu;
import com.minolio.base.data.entity.common.GetCommonData;
import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.AbstractMallBottomListFragment;
import com.minolio.base.presentation.mallmain.MallMainFragment;
import com.minolio.base.presentation.mallmain.adapter.MallMainAdapter;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import backend.LinkScreens;
import unnamed.AdapterBase;
import unnamed.ApiCallbacks;

/**
 * Opens a page of the trip mall the way the app does: the tab of the stand-in's trip menu on the
 * trip mall's (7013) main screen. Sets SsgApplication.sActivityContext; {@link #close()} clears it.
 */
public final class TripPages {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private TripPages() {
    }

    public static Fragment open(String menuName) throws Exception {
        LinkScreens.forgetEarlierTaps();
        AtomicBoolean done = new AtomicBoolean();
        // Only the success callback is overridden. It stores the menu with setSuccessSetting and
        // raises the flag that awaitMain polls, so the screen below is only built after the menu
        // is stored.
        new ReqCommonMenu().send(new DataStoreRequest.SiteRequestConfig("7013"),
                new ApiCallbacks.ResultCallback<ReqCommonMenu, GetCommonData<CommonMenu>>() {
                    @Override
                    public void onResultSuccess(boolean fromCache, ReqCommonMenu r, GetCommonData<CommonMenu> data) {
                        ReqCommonMenu.setSuccessSetting(data);
                        done.set(true);
                    }
                });
        RequestTestSupport.awaitMain(done::get);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme must be set before setup inflates any views, because the material TabLayout in
        // the screen needs a MaterialComponents theme.
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        FragmentActivity activity = controller.setup().get();
        SsgApplication.sActivityContext = activity;
        MallMainFragment screen = MallMainFragment.Companion.newInstance(new DisplayMall("7013"), null, null);
        // commitNow runs the transaction at once, but with the looper paused, work posted during
        // it runs only at the idle that follows.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = screen.requireView().findViewById(R.id.tlMenu);
        ViewPager2 pager = screen.requireView().findViewById(R.id.vpMenu);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a tab with no text into "null" instead of throwing, and the
            // names are compared exactly.
            if (menuName.equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.selectTab(tabs.getTabAt(i));
                // Idling after the selection lets the pager create the chosen page before its
                // fragment is fetched.
                shadowOf(Looper.getMainLooper()).idle();
                // The tab index doubles as the pager position, so this relies on tabs and pages
                // being in the same order.
                return ((MallMainAdapter) pager.getAdapter()).getChildFragment(i);
            }
        }
        throw new AssertionError("No menu " + menuName);
    }

    public static void close() {
        SsgApplication.sActivityContext = null;
    }

    /** The page's list, once it shows a row of viewType (laid out tall enough for all rows). */
    public static RecyclerView awaitRow(Fragment page, int viewType) throws InterruptedException {
        // Only pages extending AbstractMallBottomListFragment can be passed, because the list is
        // read through listDelegate.
        RecyclerView list = ((AbstractMallBottomListFragment) page).listDelegate.getRecyclerView();
        RequestTestSupport.awaitMain(() -> types(list).contains(viewType));
        shadowOf(Looper.getMainLooper()).idle();
        // A 20000-pixel height lays out every row at once, so a row never lacks a view holder
        // because it is off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The view types of the list's rows, in order. */
    public static List<Integer> types(RecyclerView list) {
        List<Integer> types = new ArrayList<>();
        // The cast assumes every list here uses an AdapterBase. The types come from the adapter,
        // so they include rows that are not laid out.
        AdapterBase adapter = (AdapterBase) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) types.add(adapter.getItemViewType(i));
        return types;
    }

    /** The laid-out view of the first row of viewType. */
    public static View row(RecyclerView list, int viewType) {
        // Takes the first matching row. The holder is null when that row has not been laid out,
        // and the AssertionError then names the type.
        int at = types(list).indexOf(viewType);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(at);
        if (holder == null) throw new AssertionError("Row of type " + viewType + " is not laid out");
        return holder.itemView;
    }

    /**
     * Counts rows of one type anywhere in the adapter. For example, types [21, 1020, 1020, 21]
     * give 2 for 1020.
     */
    public static int count(RecyclerView list, int viewType) {
        int n = 0;
        for (int type : types(list)) if (type == viewType) n++;
        return n;
    }
}
