/*
 * Checks the popular page. It starts with three rows of view type 19, and choosing the wheel's
 * second area leaves two. The wheel's second tab then replaces them with three rows of view type
 * 22. The wheel itself is the row of view type 18, reached through TripPages.row.
 */
package com.minolio.base.presentation.malltemplate.trip;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.presentation.malltemplate.trip.view.TripPopularityWheelView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import backend.StandInRule;

/** The trip mall's popular page over the stand-in's popular areas. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TripPopularScreenTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    @After
    public void close() {
        TripPages.close();
    }

    @Test
    public void showsTheFlightsOfTheAreaChosenOnTheWheelAndTheHotelsOfTheHotelTab() throws Exception {
        TripPopularFragment page = (TripPopularFragment) TripPages.open("Popular");
        RecyclerView list = TripPages.awaitRow(page, 19);
        assertEquals(3, TripPages.count(list, 19));

        // The row view itself is the wheel, so it can be cast to TripPopularityWheelView.
        TripPopularityWheelView wheel = (TripPopularityWheelView) TripPages.row(list, 18);
        // Clicks the second item of the wheel's own tab list, which exists only because awaitRow
        // laid the outer list out.
        wheel.wheelListView.tabLayout.findViewHolderForAdapterPosition(1).itemView.performClick();
        RequestTestSupport.awaitMain(() -> TripPages.count(list, 19) == 2);

        wheel.secondTab.performClick();
        // awaitRow is called again to wait for the new rows and to lay out the changed list.
        TripPages.awaitRow(page, 22);
        assertEquals(3, TripPages.count(list, 22));
        // No rows of type 19 remain, so the tab replaces the earlier rows rather than adding to
        // them.
        assertEquals(0, TripPages.count(list, 19));
    }
}
