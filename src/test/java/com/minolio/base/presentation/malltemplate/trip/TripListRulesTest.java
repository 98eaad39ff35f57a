/*
 * Checks two list behaviours of the trip pages: a more request for a corner that cannot be loaded
 * clears the whole list, and the category page's more row appends the next page while one more row
 * remains. Each test opens its page through TripPages and waits for a row of view type 21. It then
 * either calls the presenter directly or taps a row, and polls the adapter's item count on the
 * main looper.
 */
package com.minolio.base.presentation.malltemplate.trip;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.data.entity.trip.AreaCornrList;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import backend.StandInRule;

/** The rules the trip pages' lists rest on: failed and empty answers. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TripListRulesTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    @After
    public void close() {
        // Clears the activity context that TripPages.open set, so the next test does not start
        // with this test's activity.
        TripPages.close();
    }

    @Test
    public void aCornerThatFailsToLoadEmptiesTheThemeList() throws Exception {
        TripThemeFragment page = (TripThemeFragment) TripPages.open("Themes");
        RecyclerView list = TripPages.awaitRow(page, 21);
        // Gson builds the corner straight from JSON, so no row of the list is needed to get one;
        // its id is NONE.
        AreaCornrList unknown = new Gson().fromJson("{\"cornrId\":\"NONE\",\"page\":\"0\"}", AreaCornrList.class);
        // Position -1 is passed, yet the test waits for an item count of zero, so the failure
        // clears every row rather than one.
        page.presenter.onItemMore(unknown, -1);
        RequestTestSupport.awaitMain(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aCategoryCornersMoreRowAddsItsNextPageAndAFailedCornerEmptiesTheList() throws Exception {
        TripCategoryFragment page = (TripCategoryFragment) TripPages.open("Packages");
        RecyclerView list = TripPages.awaitRow(page, 21);
        // The tap needs a laid-out view holder, which awaitRow provides by laying the list out
        // 20000 pixels tall.
        TripPages.row(list, 21).performClick();
        // the next page says hasNext true: its products come in and one more row stays after them
        RequestTestSupport.awaitMain(() -> TripPages.count(list, 1020) == 6);
        assertEquals(1, TripPages.count(list, 21));

        // Unlike the theme test, the unknown id goes in cornrSetId rather than cornrId.
        AreaCornrList unknown = new Gson().fromJson("{\"cornrSetId\":\"NONE\",\"page\":\"0\"}", AreaCornrList.class);
        page.presenter.onItemMore(unknown, -1);
        RequestTestSupport.awaitMain(() -> list.getAdapter().getItemCount() == 0);
    }
}
