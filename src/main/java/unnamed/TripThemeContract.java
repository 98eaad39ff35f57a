package unnamed;

import com.minolio.base.data.entity.trip.AreaCornrList;

/** What the trip theme page asks of its presenter. */
public interface TripThemeContract {
    /** Loads the next page of a corner: at position (its more button), or its BEST section when -1. */
    void onItemMore(AreaCornrList areaCornrList, int position);
}
