/*
 * Reuses TripHomeAdapter's rows, passing the view model as the tab, more and filter listener. Only
 * the recent-search view is replaced, through the createRecentView hook.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.base.presentation.malltemplate.trip.TripFlightFragment;
import com.minolio.base.presentation.malltemplate.trip.unit.hisotry.FlightRecentlySearchView;
import com.minolio.base.presentation.malltemplate.trip.viewmodel.TripFlightViewModel;

/** The rows of the trip mall's flight page: the trip home's, its recent searches those of the flight pages. */
public class TripFlightAdapter extends TripHomeAdapter {
    private FlightRecentlySearchView recentView;

    public TripFlightAdapter(DisplayMall displayMall, TripFlightViewModel viewModel, Bundle params, TripFlightFragment fragment) {
        super(displayMall, viewModel, viewModel, viewModel);
    }

    @Override
    protected View createRecentView(Context context) {
        // Kept so that updateRecentlySearch can reach it; it is null until the top info row is
        // built.
        return recentView = new FlightRecentlySearchView(context);
    }

    @Override
    public void updateRecentlySearch(int count) {
        // Negative counts become 0: with no saved searches the home adapter passes size - 1 = -1.
        if (recentView != null) recentView.setData(Math.max(count, 0));
    }

    /** Shows the flight search's journeys and passengers again. */
    public void refreshTabItemViewHolder() {
        // Does nothing until the top info row has created searchView.
        if (searchView != null) searchView.refreshJourneyAndSeatInfo();
    }
}
