/*
 * Reads the recent flight searches that FlightRecentlyHelper stores and maps them to the flight
 * feature's own entity type.
 */
package unnamed;

import android.content.Context;

import com.minolio.feature.flight.data.entity.FlightJourneyInfo;

import java.util.ArrayList;

/** The flight pages' view of the recent flight searches that {@link FlightRecentlyHelper} keeps. */
public class FlightRecentlySearchManager {
    public FlightRecentlySearchManager(Context context) {
    }

    public String loadFlightRecentlySearchList() {
        return FlightRecentlyHelper.loadFlightRecentlySearchList();
    }

    public ArrayList<FlightJourneyInfo> convertFlightRecentlyObject(String stored) {
        // Reads the same stored array that FlightRecentlyHelper writes from JourneyInfo, but maps
        // each element onto FlightJourneyInfo. Only fields whose JSON names match carry over.
        return FlightRecentlyHelper.convert(stored, FlightJourneyInfo.class);
    }
}
