/*
 * Robolectric tests for the trip mall's flight page and the search form at its top. Each test
 * opens the page through TripPages and takes the search view and the recent-search view as the
 * first two children of row 17. The form is filled through pick, which calls the picker web view's
 * client as if its page had finished loading a URL that carries the chosen values. A valid search
 * starts an activity with a results link and adds a recent entry. An invalid one shows a dialog,
 * which refused reads and then dismisses. The looper is paused, so each step idles it or polls
 * with RequestTestSupport.awaitMain.
 */
package com.minolio.base.presentation.malltemplate.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.R;
import com.minolio.base.data.datastore.RequestTestSupport;
import com.minolio.base.presentation.malltemplate.trip.unit.hisotry.FlightRecentlySearchView;
import com.minolio.base.presentation.malltemplate.trip.view.TripFlightSearchView;
import com.minolio.base.presentation.malltemplate.trip.viewmodel.TripFlightViewModel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import backend.StandInRule;
import unnamed.FlightSearchManager;

/** The trip mall's flight page over the stand-in's flight main, and its flight search. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TripFlightScreenTest {
    @Rule
    public final StandInRule standIn = new StandInRule();

    /**
     * Runs after every test, even a failed one, so pages opened here do not carry into the next
     * test.
     */
    @After
    public void close() {
        TripPages.close();
    }

    @Test
    public void aFlightSearchEnteredOpensItsResultsAndShowsAsRecent() throws Exception {
        TripFlightFragment page = (TripFlightFragment) TripPages.open("Flights");
        RecyclerView list = TripPages.awaitRow(page, 30);
        // Three rows of kind 30 are expected on the first load, before any tab changes.
        assertEquals(3, TripPages.count(list, 30));
        ViewGroup top = (ViewGroup) TripPages.row(list, 17);
        TripFlightSearchView search = (TripFlightSearchView) top.getChildAt(0);
        FlightRecentlySearchView recent = (FlightRecentlySearchView) top.getChildAt(1);
        assertEquals("Round trip", search.firstTabText.getText().toString());
        // Until a search has been made, the recent pager stays GONE.
        assertEquals(View.GONE, recent.pager.getVisibility());

        // Picks a round trip from Seoul to Tokyo for two adults; the form then shows the departure
        // as city and code, "Seoul ICN".
        pick(search, "dparCode1=ICN&dparCity1=Seoul&arvlCode1=NRT&arvlCity1=Tokyo&depDate1=20270110&arrDate1=20270115&adt=2");
        assertEquals("Seoul ICN", ((TextView) ((ViewGroup) search.firstJourneyView.getChildAt(1)).getChildAt(0)).getText().toString());
        search.searchButton.performClick();
        // The search opens its results by starting an activity. The link must carry the round-trip
        // type RT and the adt=2 from the pick, and the whole link is the failure message.
        Intent opened = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertTrue(opened.getDataString(), opened.getDataString().contains("/flight/search.ssg?tripType=RT&adt=2"));
        // The recent search is recorded on a later pass of the main looper, so the looper is idled
        // before the pager is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, recent.pager.getVisibility());
        assertEquals(1, recent.adapter.getCount());
    }

    @Test
    public void aMultiCitySearchShowsAsRecentToTheLastJourneysArrival() throws Exception {
        TripFlightFragment page = (TripFlightFragment) TripPages.open("Flights");
        ViewGroup top = (ViewGroup) TripPages.row(TripPages.awaitRow(page, 17), 17);
        TripFlightSearchView search = (TripFlightSearchView) top.getChildAt(0);
        // The third tab switches to the multi-city form, which starts with one journey in its
        // container. The pick then fills journeys 1 and 2 through their numbered keys.
        search.thirdTabLayout.performClick();
        assertEquals(1, search.journeyContainer.getChildCount());
        pick(search, "dparCode1=ICN&dparCity1=Seoul&arvlCode1=NRT&arvlCity1=Tokyo&depDate1=20270110"
                + "&dparCode2=NRT&dparCity2=Tokyo&arvlCode2=KIX&arvlCity2=Osaka&depDate2=20270115");
        search.searchButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FlightRecentlySearchView recent = (FlightRecentlySearchView) top.getChildAt(1);
        TextView route = recent.pager.getChildAt(0).findViewById(R.id.tvTripRowTitle);
        // The recent entry runs from the first journey's departure to the last journey's arrival:
        // Seoul ICN to Osaka KIX, not to Tokyo NRT.
        assertEquals("Seoul ICN → Osaka KIX", route.getText().toString());
    }

    @Test
    public void theLastMinuteTabLoadsItsOwnSectionsAndAFailedLoadKeepsTheRows() throws Exception {
        TripFlightFragment page = (TripFlightFragment) TripPages.open("Flights");
        RecyclerView list = TripPages.awaitRow(page, 30);
        TripFlightSearchView search = (TripFlightSearchView) ((ViewGroup) TripPages.row(list, 17)).getChildAt(0);
        // The fourth tab replaces the sections. The wait ends when no rows of kind 30 remain and
        // the search row of kind 17 is still there exactly once.
        search.fourthTabLayout.performClick();
        RequestTestSupport.awaitMain(() -> TripPages.count(list, 30) == 0 && TripPages.count(list, 17) == 1);

        // Row count taken before the failing load, so it can be compared afterwards.
        int rows = list.getAdapter().getItemCount();
        ((TripFlightViewModel) page.getListPresenter()).onTabClick("NONE");
        RequestTestSupport.awaitMain(() -> !page.isShowingLoadingView());
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    @Test
    public void theSearchChecksCitiesDatesAndPassengersBeforeItIsMade() throws Exception {
        TripFlightFragment page = (TripFlightFragment) TripPages.open("Flights");
        RecyclerView list = TripPages.awaitRow(page, 17);
        ViewGroup top = (ViewGroup) TripPages.row(list, 17);
        TripFlightSearchView search = (TripFlightSearchView) top.getChildAt(0);
        // The checks are met in order while the form is filled one step at a time. First both
        // cities are empty, then departure and arrival are the same (ICN to ICN), then the arrival
        // date comes before departure (10th, then 5th). Then two infants travel with one adult,
        // and finally 5 + 4 + 1 = 10 passengers exceed the limit of 9.
        assertEquals("Choose where each journey leaves from and goes to.", refused(search));
        pick(search, "dparCode1=ICN&arvlCode1=ICN");
        assertEquals("A journey must go to another city than it leaves from.", refused(search));
        pick(search, "arvlCode1=NRT&depDate1=20270110&arrDate1=20270105");
        assertEquals("The dates must follow each other.", refused(search));
        pick(search, "arrDate1=20270115&adt=1&inf=2");
        assertEquals("Each infant must travel with an adult.", refused(search));
        pick(search, "adt=5&chd=4&inf=1");
        assertEquals("Up to 9 passengers can travel together.", refused(search));
        // No refused search is recorded as a recent one.
        assertEquals(View.GONE, ((FlightRecentlySearchView) top.getChildAt(1)).pager.getVisibility());
    }

    /** What the pickers' page does on a pick: it loads its URL with the form's values. */
    private static void pick(TripFlightSearchView search, String query) {
        // The picker page lives in the search view's web dialog, and its web view client is what
        // reacts to finished page loads.
        WebView web = search.webDialog.webView;
        // The client reads the form values from the query after the picker URL. The validation
        // test relies on values from earlier picks staying set when a later pick names other keys.
        shadowOf(web).getWebViewClient().onPageFinished(web, FlightSearchManager.getPickerUrl() + "?" + query);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message the search shows instead of opening its results. */
    private static String refused(TripFlightSearchView search) {
        search.searchButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The message is read from the latest dialog, which is then dismissed so that the next
        // refusal's dialog becomes the latest.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        ShadowDialog.getLatestDialog().dismiss();
        return message.getText().toString();
    }
}
