/*
 * Adds to the shared trip recent-search adapter a slot for click-log data, which the showing
 * section sets.
 */
package unnamed;

import android.content.Context;

/** The recent flight searches of the flight pages, with the click log data of the section that shows them. */
public class FlightRecentlySearchAdapter extends TripRecentlyAdapter {
    /**
     * Public and also settable; stays null until setClickLogData is called.
     */
    public ClickLog.Data clickLogData;

    public FlightRecentlySearchAdapter(Context context) {
        super(context);
    }

    public void setClickLogData(ClickLog.Data clickLogData) {
        this.clickLogData = clickLogData;
    }
}
