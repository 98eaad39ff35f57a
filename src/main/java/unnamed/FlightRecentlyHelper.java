/*
 * Stores recent trip searches as one JSON array string per key in a private preferences file, and
 * reads them back as typed lists. save rewrites the whole array: it drops an older entry with the
 * same search URL, appends the new one last, trims from the front to MAX, then posts the update
 * event. load and convert are package-visible, so other classes can read the array with their own
 * entity types.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.minolio.base.SsgApplication;
import com.minolio.base.data.entity.trip.flight.JourneyInfo;

import java.util.ArrayList;

/**
 * The flight searches made on this device, oldest first (at most {@link #MAX}), kept as JSON in
 * the app's preferences. Saving one tells the trip pages (event TRIP_RECENTLY_SEARCH_UPDATE) the
 * index of the newest, -1 when none is kept.
 */
public final class FlightRecentlyHelper {
    public static final int MAX = 10;
    /**
     * The preferences file that every key of this helper lives in.
     */
    static final String FILE = "trip_recently_search";
    private static final String KEY = "flight";

    private FlightRecentlyHelper() {
    }

    /** The kept searches as stored (a JSON array), empty when none. */
    public static String loadFlightRecentlySearchList() {
        return load(KEY);
    }

    public static ArrayList<JourneyInfo> ConvertFlightRecentlyObject(String stored) {
        return convert(stored, JourneyInfo.class);
    }

    /** Keeps the search as the newest; an earlier one with the same search URL is dropped. */
    public static void saveFlightRecentlySearch(JourneyInfo journeyInfo) {
        save(KEY, journeyInfo, journeyInfo.getSearchUrl());
    }

    static String load(String key) {
        // Returns an empty string, not null, when nothing is stored; convert treats that as an
        // empty list.
        return prefs().getString(key, "");
    }

    static <T> ArrayList<T> convert(String stored, Class<T> type) {
        ArrayList<T> list = new ArrayList<>();
        // Null or empty input gives an empty list. Text that isn't a JSON array makes the parser
        // throw.
        if (TextUtils.isEmpty(stored)) return list;
        Gson gson = new Gson();
        // Each element is mapped on its own by Gson onto the given type, keeping stored order,
        // oldest first.
        for (JsonElement e : JsonParser.parseString(stored).getAsJsonArray()) list.add(gson.fromJson(e, type));
        return list;
    }

    static void save(String key, Object search, String searchUrl) {
        Gson gson = new Gson();
        JsonArray kept = new JsonArray();
        String stored = load(key);
        if (!TextUtils.isEmpty(stored)) {
            for (JsonElement e : JsonParser.parseString(stored).getAsJsonArray()) {
                // Entries with no searchUrl field are always kept. One whose URL equals the new
                // search's is dropped, so the search moves to the end instead of appearing twice.
                JsonElement url = e.getAsJsonObject().get("searchUrl");
                if (url == null || !url.getAsString().equals(searchUrl)) kept.add(e);
            }
        }
        kept.add(gson.toJsonTree(search));
        while (kept.size() > MAX) kept.remove(0);
        prefs().edit().putString(key, kept.toString()).apply();
        // The index sent is that of the newest entry, for example 9 when ten are kept.
        EventBus.get().send("TRIP_RECENTLY_SEARCH_UPDATE", kept.size() - 1);
    }

    private static SharedPreferences prefs() {
        return SsgApplication.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
