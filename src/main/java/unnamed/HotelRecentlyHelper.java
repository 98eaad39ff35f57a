/*
 * Keeps recent hotel searches by handing storage, parsing and saving to FlightRecentlyHelper under
 * the key "hotel".
 */
package unnamed;

import com.minolio.base.data.entity.trip.HotelSearchInfo;

import java.util.ArrayList;

/** The hotel searches made on this device, kept as {@link FlightRecentlyHelper} keeps the flight ones. */
public final class HotelRecentlyHelper {
    private static final String KEY = "hotel";

    private HotelRecentlyHelper() {
    }

    public static String loadHotelRecentlySearchList() {
        return FlightRecentlyHelper.load(KEY);
    }

    public static ArrayList<HotelSearchInfo> ConvertHotelRecentlyObject(String stored) {
        // Turns the text from loadHotelRecentlySearchList into HotelSearchInfo objects.
        return FlightRecentlyHelper.convert(stored, HotelSearchInfo.class);
    }

    public static void saveHotelRecentlySearch(HotelSearchInfo info) {
        // The search's URL is passed along with the search itself.
        FlightRecentlyHelper.save(KEY, info, info.getSearchUrl());
    }
}
