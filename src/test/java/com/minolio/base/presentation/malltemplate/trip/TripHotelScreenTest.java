/*
 * Opens the Hotels page and checks paging in the main list and in the border view, then drives
 * TripHotelSearchView through pick(), which passes a picker's JSON and type to refresh, and
 * refused(), which clicks search and returns the dialog message. The tests cover a valid search
 * with its intent and recent entry, a one-night stay across the spring clock change in a zone that
 * observes it, the validation messages in order, and a tab without hotels followed by a failing
 * page load. Each step idles the paused looper before views are read.
 */
package com.minolio.base.presentation.malltemplate.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.data.entity.trip.TripMainItem;
import com.minolio.base.presentation.malltemplate.trip.view.TripRecentlySearchView;
import com.minolio.base.presentation.malltemplate.trip.view.TripShadowBorderView;
import com.minolio.base.presentation.malltemplate.trip.view.hotel.TripHotelSearchView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.TimeZone;

import backend.StandInRule;

/** The trip mall's hotel page over the stand-in's hotel main and pages, and its hotel search. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TripHotelScreenTest {
    /**
     * A city pick in the form the city picker returns; its targetType and targetId reappear in the
     * search URL.
     */
    private static final String SEOUL = "{\"targetType\":\"4\",\"targetId\":\"SEL\",\"cityId\":\"SEL\",\"targetNm\":\"Seoul\"}";

    @Rule
    public final StandInRule standIn = new StandInRule();

    @After
    public void close() {
        TripPages.close();
    }

    @Test
    public void showsTheStandInsHotelsAndLoadsTheirNextPages() throws Exception {
        TripHotelFragment page = (TripHotelFragment) TripPages.open("Hotels");
        RecyclerView list = TripPages.awaitRow(page, 28);
        // Two rows of 28 and two of 32 before any paging.
        assertEquals(2, TripPages.count(list, 28));
        assertEquals(2, TripPages.count(list, 32));

        // Clicking row 29 loads the next page, taking rows of 28 from two to four while one row 29
        // remains.
        TripPages.row(list, 29).performClick();
        RequestTestSupport.awaitMain(() -> TripPages.count(list, 28) == 4);
        assertEquals(1, TripPages.count(list, 29));

        // awaitRow is called for 25 before the row is read, since the first load may not have laid
        // it out yet.
        TripShadowBorderView best = (TripShadowBorderView) TripPages.row(TripPages.awaitRow(page, 25), 25);
        assertEquals(2, best.borderAdapter.getItemCount());
        best.moreButton.performClick();
        // The border view pages through its own adapter, growing from two items to four.
        RequestTestSupport.awaitMain(() -> best.borderAdapter.getItemCount() == 4);
    }

    @Test
    public void aHotelSearchEnteredOpensItsResultsAndShowsAsRecent() throws Exception {
        TripHotelFragment page = (TripHotelFragment) TripPages.open("Hotels");
        ViewGroup top = (ViewGroup) TripPages.row(TripPages.awaitRow(page, 17), 17);
        TripHotelSearchView search = (TripHotelSearchView) top.getChildAt(0);
        TripRecentlySearchView recent = (TripRecentlySearchView) top.getChildAt(1);
        assertEquals(View.GONE, recent.pager.getVisibility());

        pick(search, SEOUL, "CITY");
        // Check-out two days after check-in shows as 2 nights, and 2 adults appears without any
        // person pick.
        pick(search, "{\"checkInDate\":\"20270110\",\"checkOutDate\":\"20270112\"}", "CALENDAR");
        assertEquals("Seoul", search.binding.hotelSearchMainText.getText().toString());
        assertEquals("2 nights", search.binding.nightText.getText().toString());
        assertEquals("2 adults", search.binding.hotelAdultCountText.getText().toString());
        search.binding.btnSearchHotel.performClick();
        Intent opened = shadowOf(page.requireActivity()).getNextStartedActivity();
        // targetType 4 and targetId SEL come from the SEOUL pick.
        assertTrue(opened.getDataString(), opened.getDataString().contains("/hotel/search.ssg?targetType=4&targetId=SEL"));
        shadowOf(Looper.getMainLooper()).idle();
        // Idled first so the recent-search update queued on the looper is applied.
        assertEquals(View.VISIBLE, recent.pager.getVisibility());
        assertEquals(1, recent.hotelAdapter.getCount());
    }

    @Test
    public void aOneNightStayOverTheSpringClockChangeIsOneNightAndIsSearched() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // The JVM default zone becomes one where clocks move forward an hour in spring, so the
        // night in this stay lasts 23 hours; a count that divided milliseconds by a whole day
        // would give 0 nights.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            TripHotelFragment page = (TripHotelFragment) TripPages.open("Hotels");
            ViewGroup top = (ViewGroup) TripPages.row(TripPages.awaitRow(page, 17), 17);
            TripHotelSearchView search = (TripHotelSearchView) top.getChildAt(0);
            pick(search, SEOUL, "CITY");
            pick(search, "{\"checkInDate\":\"20260308\",\"checkOutDate\":\"20260309\"}", "CALENDAR");
            assertEquals("1 nights", search.binding.nightText.getText().toString());
            search.binding.btnSearchHotel.performClick();
            Intent opened = shadowOf(page.requireActivity()).getNextStartedActivity();
            // The picked dates go into the URL unchanged by the zone.
            assertTrue(opened.getDataString(), opened.getDataString().contains("checkIn=20260308&checkOut=20260309"));
        } finally {
            // Restored in finally because the default zone is JVM-wide and would change every
            // later test.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void theSearchChecksTargetDatesAndGuestsBeforeItIsMade() throws Exception {
        TripHotelFragment page = (TripHotelFragment) TripPages.open("Hotels");
        ViewGroup top = (ViewGroup) TripPages.row(TripPages.awaitRow(page, 17), 17);
        TripHotelSearchView search = (TripHotelSearchView) top.getChildAt(0);
        // Each pick clears only the previous fault, so the messages come in the order of the
        // checks: target, dates, date order, adults per room, child ages.
        assertEquals("Choose a city, an area or a hotel.", refused(search));
        pick(search, SEOUL, "CITY");
        assertEquals("Choose the check-in and check-out dates.", refused(search));
        pick(search, "{\"checkInDate\":\"20270112\",\"checkOutDate\":\"20270110\"}", "CALENDAR");
        assertEquals("Check-out must come after check-in.", refused(search));
        // Only the check-out is sent, the check-in from before is kept; roomCnt 2 with
        // adultQuantity 2,0 leaves the second room without an adult.
        pick(search, "{\"checkOutDate\":\"20270114\",\"roomCnt\":\"2\",\"adultQuantity\":\"2,0\"}", "PERSON");
        assertEquals("Each room needs at least one adult.", refused(search));
        // childQuantity 0,1 puts one child in the second room with no age given.
        pick(search, "{\"adultQuantity\":\"2,1\",\"childQuantity\":\"0,1\"}", "PERSON");
        assertEquals("Give the age of each child.", refused(search));
        // No refused search was recorded as recent.
        assertEquals(View.GONE, ((TripRecentlySearchView) top.getChildAt(1)).pager.getVisibility());
    }

    @Test
    public void aTabWithoutHotelsShowsNoneAndAFailedPageKeepsTheRows() throws Exception {
        TripHotelFragment page = (TripHotelFragment) TripPages.open("Hotels");
        RecyclerView list = TripPages.awaitRow(page, 30);
        // Child 1 of row 30 is the tab strip; its second tab has no hotels, so rows of 32 vanish
        // and a single row of 31 is expected instead.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) TripPages.row(list, 30)).getChildAt(1);
        tabs.getChildAt(1).performClick();
        RequestTestSupport.awaitMain(() -> TripPages.count(list, 32) == 0 && TripPages.count(list, 31) == 1);

        // Taken before the failing page load, so the assertion below shows the failure left the
        // list as it was.
        int rows = list.getAdapter().getItemCount();
        // A page request with dataType NONE is built from JSON with Gson and is expected to fail.
        page.presenter.loadDataMore(new Gson().fromJson("{\"dataType\":\"NONE\",\"page\":\"1\"}", TripMainItem.class), 0);
        RequestTestSupport.awaitMain(() -> !page.isShowingLoadingView());
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    /** What the pickers' page hands back for a pick. */
    private static void pick(TripHotelSearchView search, String json, String type) {
        // Fields missing from the JSON keep their earlier values, which the later picks in the
        // validation test rely on.
        search.refresh(json, type);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message the search shows instead of opening its results. */
    private static String refused(TripHotelSearchView search) {
        search.binding.btnSearchHotel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The message is read before the dismiss, and the dismiss keeps the next call from finding
        // this dialog still open.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        ShadowDialog.getLatestDialog().dismiss();
        return message.getText().toString();
    }
}
