/*
 * Adds to the trip list view one call that takes a TripMainItem.
 */
package unnamed;

import com.minolio.base.data.entity.trip.TripMainItem;

/** The trip hotel page: a trip list that also takes the next page of its best cities. */
public interface TripHotelView extends TripListView {
    void moreTop20Data(TripMainItem item);
}
