/*
 * Fills each page of the recent hotel searches pager through TripListAdapter.bindRow, passing
 * along the search's URL.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.minolio.base.data.entity.trip.HotelSearchInfo;

/** Recent hotel searches: the place, then the stay's dates and nights. */
public class HotelRecentlyAdapter extends TripRowPagerAdapter<HotelSearchInfo> {
    public HotelRecentlyAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(View page, HotelSearchInfo search) {
        TripListAdapter.bindRow(page, title(search), subtitle(search), null, search.getSearchUrl());
    }

    private String title(HotelSearchInfo search) {
        return search.getTargetNm();
    }

    private String subtitle(HotelSearchInfo search) {
        // Joins the check-in and check-out text with " - ", then adds a space and the nights text.
        return search.getCheckInDateStr() + " - " + search.getCheckOutDateStr() + " " + search.getDateDiffStr();
    }
}
