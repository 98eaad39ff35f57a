/*
 * Adds to the trip list view one call that takes a section's next top-20 page.
 */
package unnamed;

import com.minolio.base.data.entity.trip.TripMainItem;

/** The trip home page: a trip list that also takes the next top-20 page of a section. */
public interface TripHomeView extends TripListView {
    void moreTop20Data(TripMainItem item);
}
