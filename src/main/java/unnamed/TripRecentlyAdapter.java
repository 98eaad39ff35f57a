/*
 * Turns each recent search into one pager page: a route title and a line of dates and passengers
 * from string resources, no image, and the search's URL as the tap target.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.minolio.base.R;
import com.minolio.base.data.entity.trip.flight.JourneyInfo;

/** Recent flight searches: the route, then the dates and passengers. */
public class TripRecentlyAdapter extends TripRowPagerAdapter<JourneyInfo> {
    public TripRecentlyAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(View page, JourneyInfo search) {
        TripListAdapter.bindRow(page, title(search), subtitle(search), null, search.getSearchUrl());
    }

    private String title(JourneyInfo search) {
        return context.getString(R.string.trip_recent_route, search.getDparCity(), search.getDparCode(), search.getArvlCity(), search.getArvlCode());
    }

    private String subtitle(JourneyInfo search) {
        // A search without a return date shows its departure only; with one, both dates are joined
        // by " - ".
        String dates = search.getArrDt().isEmpty() ? search.getDepDt() : search.getDepDt() + " - " + search.getArrDt();
        // The count is adults plus children plus infants, so 2, 1 and 0 give 3.
        return context.getString(R.string.trip_recent_pax, dates, search.getAdtcount() + search.getChdcount() + search.getInfcount());
    }
}
