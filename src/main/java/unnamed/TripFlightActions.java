/*
 * Lets flight rows ask for a section's next page, given its item and row position.
 */
package unnamed;

import com.minolio.base.data.entity.trip.TripMainItem;

/** The next page of a trip section that the flight data request serves (themes, plan shops). */
public interface TripFlightActions {
    void loadFlightDataMore(TripMainItem dataItem, int position);
}
