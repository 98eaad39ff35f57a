/*
 * Holds the hotel search conditions for two tabs, and depType chooses the set that every getter,
 * script builder and check reads at the moment of the call. Web pickers opened by the get...JsFunc
 * scripts report picks as JSON. updateSearchInfo merges each pick into the current set, and
 * setConditionData then recomputes the shown dates and nights. A search is ready when
 * getValidationTxt returns "". getSearchUrl then builds the results address from the same set,
 * adding the position from onCurrentLocation for a near search.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.minolio.base.R;
import com.minolio.base.data.entity.trip.HotelSearchInfo;
import com.minolio.base.data.entity.trip.flight.TripSearchCondition;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * The hotel search's state, as {@link FlightSearchManager} keeps the flight search's: a condition
 * set for domestic and one for overseas hotels (depType true), filled by the search's web pickers
 * (city, calendar, rooms and guests), each of which reports its pick as a JSON object of the
 * condition's fields ({@link #updateSearchInfo}).
 */
public class HotelSearchManager {
    /**
     * Used for strings, the permission check and the location service. Only an Activity context
     * can show the permission request.
     */
    private final Context context;
    private final Gson gson = new Gson();
    /**
     * dHotelSearchInfo serves depType false and iHotelSearchInfo serves depType true.
     * setConditionData swaps in a new object rather than changing the old one.
     */
    private TripSearchCondition dHotelSearchInfo = new TripSearchCondition();
    private TripSearchCondition iHotelSearchInfo = new TripSearchCondition();
    /**
     * false picks the domestic set and "D" in the city script; true picks the overseas set and
     * "I".
     */
    private boolean depType;
    /**
     * Set by onCurrentLocation; both stay 0.0 until it finds a position.
     */
    private double latitude;
    private double longitude;

    public HotelSearchManager(Context context) {
        this.context = context;
    }

    /** Keeps the search among the recent hotel searches. */
    public static void saveHotelRecentlySearch(HotelSearchInfo info) {
        HotelRecentlyHelper.saveHotelRecentlySearch(info);
    }

    public boolean isDepType() {
        return depType;
    }

    public void setDepType(boolean depType) {
        this.depType = depType;
    }

    public TripSearchCondition getdHotelSearchInfo() {
        return dHotelSearchInfo;
    }

    public TripSearchCondition getiHotelSearchInfo() {
        return iHotelSearchInfo;
    }

    private TripSearchCondition current() {
        return depType ? iHotelSearchInfo : dHotelSearchInfo;
    }

    /** The server's conditions for the chosen tab's set. */
    public void setConditionData(TripSearchCondition condition) {
        // The set replaced is the one depType selects now, so depType must be set before a pick
        // arrives.
        if (depType) iHotelSearchInfo = condition;
        else dHotelSearchInfo = condition;
        // Shown dates and nights are always recomputed from the raw dates, overwriting any shown
        // text the condition carried.
        fillShownDates(condition);
    }

    /**
     * depType and the stored position are kept; only the two condition sets start over.
     */
    public void onHotelSearchInfoClear() {
        dHotelSearchInfo = new TripSearchCondition();
        iHotelSearchInfo = new TripSearchCondition();
    }

    public String getCityJsFunc() {
        return "tripHotel.openCity('" + (depType ? "I" : "D") + "')";
    }

    public String getCalendarJsFunc() {
        return "tripHotel.openCalendar('" + getCheckInDate() + "','" + getCheckOutDate() + "')";
    }

    public String getPersonJsFunc() {
        // Sends the room count plus the adult, child and age texts as the set holds them.
        return "tripHotel.openPerson('" + current().getRoomCnt() + "','" + getAdultQuantity() + "','" + getChildQuantity() + "','" + getChildAge() + "')";
    }

    /** Whether a city pick is the search near the device ("near me", targetType "0"). */
    public boolean isNearSearch(String json) {
        // A missing targetType, or any value but "0", is not a near search.
        JsonElement type = parse(json).get("targetType");
        return type != null && "0".equals(type.getAsString());
    }

    /** Takes a picker's pick (a JSON object of condition fields; fields it lacks stay). */
    public void updateSearchInfo(String json, String acType) {
        // The current set becomes a JSON tree, each key of the pick overwrites its field, and the
        // tree is turned back into a new condition. Fields the pick lacks keep their values, and
        // the result is stored through setConditionData.
        JsonObject merged = gson.toJsonTree(current()).getAsJsonObject();
        for (java.util.Map.Entry<String, JsonElement> e : parse(json).entrySet()) merged.add(e.getKey(), e.getValue());
        setConditionData(gson.fromJson(merged, TripSearchCondition.class));
    }

    /** The pick as an object; the page may hand it as a JSON string holding the object. */
    private static JsonObject parse(String json) {
        // Empty or null text gives an empty object, so the merge changes nothing.
        if (TextUtils.isEmpty(json)) return new JsonObject();
        JsonElement e = JsonParser.parseString(json);
        // A string value is parsed a second time, so a quoted, escaped object yields that object.
        if (e.isJsonPrimitive()) e = JsonParser.parseString(e.getAsString());
        // JSON null, arrays and numbers give an empty object. Malformed text makes the parser
        // throw JsonSyntaxException to the caller.
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** Shown dates (yyyy.MM.dd) and the nights between, from the yyyyMMdd dates. */
    private void fillShownDates(TripSearchCondition c) {
        c.setCheckInDateStr(shownDate(c.getCheckInDate()));
        c.setCheckOutDateStr(shownDate(c.getCheckOutDate()));
        long nights = nights(c);
        // Zero or fewer nights, including missing or unparsable dates, gives an empty text rather
        // than a count.
        c.setDateDiffStr(nights > 0 ? context.getString(R.string.trip_hotel_nights, nights) : "");
    }

    private static String shownDate(String date) {
        // Example: an eight-character value abcdefgh is shown as abcd.ef.gh; null or any other
        // length gives "".
        return date != null && date.length() == 8 ? date.substring(0, 4) + "." + date.substring(4, 6) + "." + date.substring(6) : "";
    }

    private static long nights(TripSearchCondition c) {
        // A new formatter is made per call. UTC keeps a daylight-saving change between the dates
        // from making a day 23 hours long, which toDays would truncate to one night less.
        // Locale.US keeps the digits plain.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // Check-out one day after check-in gives 1 and the same day gives 0; check-out before
            // check-in gives a negative count.
            return TimeUnit.MILLISECONDS.toDays(format.parse(c.getCheckOutDate()).getTime() - format.parse(c.getCheckInDate()).getTime());
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Asks for the device's location when the app may not read it yet, and then shows the pick
     * (without a position) at once through onShown: true. False when the location can be read.
     */
    public boolean checkLocationPermissions(Runnable onShown) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // With any context other than an Activity, no request is shown, yet the result below is
        // the same.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
        }
        // onShown runs right away, before the user answers, so the pick goes on without a
        // position.
        onShown.run();
        return true;
    }

    /** Reads the device's last known position for the search near it. */
    @SuppressLint("MissingPermission")
    public void onCurrentLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the network provider's cached position is read. With no service or no cached
        // position, the previous values stay. The permission is checked by
        // checkLocationPermissions, not here.
        Location location = manager == null ? null : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
    }

    /** What keeps the search from being made, or "" when it can be. */
    public String getValidationTxt() {
        TripSearchCondition c = current();
        // Checks run in order and the first failure's message is returned. A near search
        // (targetType "0") needs no target id.
        if (TextUtils.isEmpty(c.getTargetId()) && !"0".equals(c.getTargetType())) return context.getString(R.string.trip_hotel_check_city);
        if (TextUtils.isEmpty(c.getCheckInDate()) || TextUtils.isEmpty(c.getCheckOutDate())) return context.getString(R.string.trip_hotel_check_date);
        // Same-day or reversed dates, and dates that do not parse, fail here.
        if (nights(c) < 1) return context.getString(R.string.trip_hotel_check_order);
        int children = 0;
        // Each comma-separated adult count must be a whole number of 1 or more with no leading
        // zero. An empty text splits into one empty part and fails.
        for (String adults : c.getAdultQuantity().split(",")) {
            if (!adults.trim().matches("[1-9]\\d*")) return context.getString(R.string.trip_hotel_check_adult);
        }
        if (!TextUtils.isEmpty(c.getChildQuantity())) {
            // Child counts are summed, and parts that are not digits count as 0.
            for (String n : c.getChildQuantity().split(",")) children += n.trim().matches("\\d+") ? Integer.parseInt(n.trim()) : 0;
        }
        // An empty age text means 0 ages; otherwise there is one age per comma-separated part.
        int ages = TextUtils.isEmpty(c.getChildAge()) ? 0 : c.getChildAge().split(",").length;
        // Example: adults "2,1", children "1,2" and ages "5,7,9" give 3 children and 3 ages, so no
        // message.
        if (ages != children) return context.getString(R.string.trip_hotel_check_child_age);
        return "";
    }

    /** The search results page for the conditions as they stand. */
    public String getSearchUrl() {
        TripSearchCondition c = current();
        // The domain is the mobile web domain of site 7013, and every condition goes in as a query
        // parameter encoded by Uri.Builder.
        Uri.Builder url = Uri.parse(DispSiteUrlParser.getInstance().getMobileWebDomain("7013") + "/hotel/search.ssg").buildUpon()
                .appendQueryParameter("targetType", c.getTargetType())
                .appendQueryParameter("targetId", c.getTargetId())
                .appendQueryParameter("cityId", c.getCityId())
                .appendQueryParameter("checkIn", c.getCheckInDate())
                .appendQueryParameter("checkOut", c.getCheckOutDate())
                .appendQueryParameter("adult", c.getAdultQuantity())
                .appendQueryParameter("child", c.getChildQuantity())
                .appendQueryParameter("childAge", c.getChildAge());
        // Only a near search adds the position, as last stored by onCurrentLocation.
        if ("0".equals(c.getTargetType())) {
            url.appendQueryParameter("lat", String.valueOf(latitude)).appendQueryParameter("lng", String.valueOf(longitude));
        }
        return url.build().toString();
    }

    public String getCityId() {
        return current().getCityId();
    }

    public String getTargetNm() {
        return current().getTargetNm();
    }

    public String getTargetId() {
        return current().getTargetId();
    }

    public String getTargetType() {
        return current().getTargetType();
    }

    public String getCheckInDate() {
        return current().getCheckInDate();
    }

    public String getCheckInDateStr() {
        return current().getCheckInDateStr();
    }

    public String getCheckOutDate() {
        return current().getCheckOutDate();
    }

    public String getCheckOutDateStr() {
        return current().getCheckOutDateStr();
    }

    public String getDateDiffStr() {
        return current().getDateDiffStr();
    }

    public String getAdultQuantity() {
        return current().getAdultQuantity();
    }

    public String getChildQuantity() {
        return current().getChildQuantity();
    }

    public String getChildAge() {
        return current().getChildAge();
    }
}
