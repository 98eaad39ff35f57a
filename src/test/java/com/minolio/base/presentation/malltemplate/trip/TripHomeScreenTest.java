/*
 * Opens the Home page, waits for row 32 and counts rows of 30 and 21. It then clicks the single
 * child of row 32 and waits until the section behind that row reports no next page, after which
 * row 32 holds three children. close() calls TripPages.close after each test.
 */
package com.minolio.base.presentation.malltemplate.trip;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.data.entity.trip.TripMainItem;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import backend.StandInRule;
import unnamed.AdapterBase;

/** The trip mall's home page over the stand-in's flight main. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TripHomeScreenTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    @After
    public void close() {
        TripPages.close();
    }

    @Test
    public void showsThePlanShopsAndTheirMoreButtonLoadsTheNextPage() throws Exception {
        TripHomeFragment page = (TripHomeFragment) TripPages.open("Home");
        RecyclerView list = TripPages.awaitRow(page, 32);
        assertEquals(3, TripPages.count(list, 30));
        assertEquals(1, TripPages.count(list, 21));

        ViewGroup more = (ViewGroup) TripPages.row(list, 32);
        // One child before the click, the more button itself.
        assertEquals(1, more.getChildCount());
        more.getChildAt(0).performClick();
        // the next page's three banners, and no more button (the stand-in has six)
        RequestTestSupport.awaitMain(() -> "N".equals(section(list).getHasNext()));
        TripPages.awaitRow(page, 32);
        assertEquals(3, ((ViewGroup) TripPages.row(list, 32)).getChildCount());
    }

    private static TripMainItem section(RecyclerView list) {
        AdapterBase adapter = (AdapterBase) list.getAdapter();
        // Finds the adapter position of the first row of 32 with indexOf on TripPages.types and
        // unwraps its item as a TripMainItem.
        return (TripMainItem) adapter.getItem(TripPages.types(list).indexOf(32)).getItem();
    }
}
