/*
 * Holds the flight search form in memory, fills it from the picker page and turns it into a search
 * URL. The JS call strings open a picker for the journey and side last set by onClickDparArvl. The
 * page then loads a URL whose query updateSearchInfo copies into the journeys and passenger
 * fields. getSearchUrl checks nothing itself; getValidationTxt is what reports an incomplete form.
 * The journey type decides how many journeys both read: all multi-city rows for MT, otherwise only
 * the first.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.minolio.base.R;
import com.minolio.base.data.entity.trip.flight.JourneyInfo;
import com.minolio.base.data.entity.trip.flight.TripSearchCondition;
import com.minolio.feature.flight.presentation.unit.topinfo.view.TripReservationJourneyView;

import java.util.HashMap;
import java.util.Map;

/**
 * The flight search's state: the journey type (RT round trip, OW one way, MT multi-city, GR
 * last-minute deals), up to four journeys (index from 1), passengers, cabin class and whether
 * flights with stops count. The pickers are a web page: the JS function that opens one names the
 * journey and side it fills, and the page reports each pick by loading its URL with the form's
 * values as the query ({@link #updateSearchInfo}).
 */
public class FlightSearchManager {
    public static final int MAX_JOURNEYS = 4;
    public static final int MAX_PASSENGERS = 9;

    private final Context context;
    /**
     * Keyed by journey index from 1. Entries appear lazily through getJourneyInfo, so the map may
     * hold journeys beyond those in use.
     */
    private final Map<Integer, JourneyInfo> journeys = new HashMap<>();
    /**
     * Empty until set; init leaves it alone.
     */
    private String selectedType = "";
    private boolean thangType;
    private boolean changeCity;
    /**
     * True lets flights with stops count; sent as viaYn Y or N.
     */
    private boolean viaYn = true;
    /**
     * The number of multi-city rows shown. init sets it to two, and addJourneyView and
     * decreaseJourneyCount move it by one.
     */
    private int addJourneyCount;
    /**
     * Adult, child and infant counts; a fresh form starts with one adult.
     */
    private int adtCount;
    private int chdCount;
    private int infCount;
    private String cabinClassCode = "";
    private String cabinClassName = "";
    /**
     * Which journey and side (departure when true) the next pick fills. Set by onClickDparArvl and
     * read by the JS call builders.
     */
    private int clickedIndex = 1;
    private boolean clickedDpar = true;

    public FlightSearchManager(Context context) {
        this.context = context;
        // The reset runs in the constructor, so a new manager starts with one adult and two
        // multi-city rows.
        init();
    }

    /** The pickers' page. */
    public static String getPickerUrl() {
        return DispSiteUrlParser.getInstance().getMobileWebDomain("7013") + "/flight/picker.ssg";
    }

    /** Keeps the search among the recent flight searches. */
    public static void saveFlightRecentlySearch(JourneyInfo journeyInfo) {
        FlightRecentlyHelper.saveFlightRecentlySearch(journeyInfo);
    }

    /** Forgets the journeys (multi-city starts again at two) and passengers; the type stays. */
    public void init() {
        journeys.clear();
        addJourneyCount = 2;
        adtCount = 1;
        chdCount = 0;
        infCount = 0;
        cabinClassCode = "";
        cabinClassName = "";
        viaYn = true;
        changeCity = false;
    }

    public String getSelectedType() {
        return selectedType;
    }

    public void setSelectedType(String selectedType) {
        this.selectedType = selectedType;
    }

    public boolean compareSelectedType(String type) {
        return selectedType.equals(type);
    }

    public boolean isThangType() {
        return thangType;
    }

    public void setThangType(boolean thangType) {
        this.thangType = thangType;
    }

    public boolean isChangeCity() {
        return changeCity;
    }

    public void setChangeCity(boolean changeCity) {
        this.changeCity = changeCity;
    }

    public boolean getViaYn() {
        return viaYn;
    }

    public void setViaYn(boolean viaYn) {
        this.viaYn = viaYn;
    }

    public JourneyInfo getJourneyInfo(int index) {
        // Never returns null: a missing journey is created empty and stored, so setters on the
        // result change the form.
        JourneyInfo info = journeys.get(index);
        if (info == null) {
            info = new JourneyInfo();
            journeys.put(index, info);
        }
        return info;
    }

    public String getJourneyTxtBalloon() {
        // The balloon text is formatted with the journey limit, four.
        return context.getString(R.string.trip_flight_journey_balloon, MAX_JOURNEYS);
    }

    /** A row for one more multi-city journey. */
    public TripReservationJourneyView addJourneyView() {
        // The count rises when the row is made. Removing the view does not lower it;
        // decreaseJourneyCount does.
        addJourneyCount++;
        TripReservationJourneyView view = new TripReservationJourneyView(context);
        view.setImgPlaneOneWay();
        return view;
    }

    public int getAddJourneyCount() {
        return addJourneyCount;
    }

    public void decreaseJourneyCount() {
        addJourneyCount--;
    }

    public void removeJourney(int index) {
        // The entry is dropped, so the next getJourneyInfo for that index makes a fresh empty one.
        journeys.remove(index);
    }

    public void clearJourney(int index) {
        // Unlike removeJourney, this stores an empty journey at once.
        journeys.put(index, new JourneyInfo());
    }

    /** Swaps the journey's departure and arrival; the next journey then leaves from the new arrival. */
    public void changeCity(TripReservationJourneyView journeyView) {
        int index = journeyView.getJourneyIndex();
        // Nation, code and city swap together so each side stays consistent; departure A with
        // arrival B becomes departure B with arrival A.
        JourneyInfo info = getJourneyInfo(index);
        String nation = info.getDparNation();
        String code = info.getDparCode();
        String city = info.getDparCity();
        info.setDparNation(info.getArvlNation());
        info.setDparCode(info.getArvlCode());
        info.setDparCity(info.getArvlCity());
        info.setArvlNation(nation);
        info.setArvlCode(code);
        info.setArvlCity(city);
        journeyView.setCityNCode(info);
        // The following journey's departure becomes the new arrival, A in the example. That
        // journey is created if absent, even past the last row in use.
        JourneyInfo next = getJourneyInfo(index + 1);
        next.setDparNation(info.getArvlNation());
        next.setDparCode(info.getArvlCode());
        next.setDparCity(info.getArvlCity());
        // Marks that a swap happened; init clears it.
        changeCity = true;
    }

    /** The journey and side that the next city or date pick fills. */
    public void onClickDparArvl(int index, boolean isDpar) {
        clickedIndex = index;
        clickedDpar = isDpar;
    }

    public String getCityJsFunc() {
        // Index 2 with the arrival side gives tripFlight.openCity(2,'A').
        return "tripFlight.openCity(" + clickedIndex + ",'" + (clickedDpar ? "D" : "A") + "')";
    }

    public String getCalendarJsFunc() {
        // The journey type is the second argument, as in tripFlight.openCalendar(1,'RT').
        return "tripFlight.openCalendar(" + clickedIndex + ",'" + selectedType + "')";
    }

    public String getPaxSeatJsFunc() {
        // After init this gives tripFlight.openPaxSeat(1,0,0,'').
        return "tripFlight.openPaxSeat(" + adtCount + "," + chdCount + "," + infCount + ",'" + cabinClassCode + "')";
    }

    /**
     * Takes the form's values from the query of a URL the pickers' page loaded: per journey i
     * dparNation{i}, dparCode{i}, dparCity{i}, arvl..., depDate{i}, arrDate{i} (yyyyMMdd); adt,
     * chd, inf, cabin and cabinNm. Values the query lacks stay.
     */
    public void updateSearchInfo(String url, String pickerType) {
        // A null or empty URL changes nothing.
        if (TextUtils.isEmpty(url)) return;
        Uri uri = Uri.parse(url);
        // Reads all four journeys whatever the type, so a query may fill journeys the type does
        // not use.
        for (int i = 1; i <= MAX_JOURNEYS; i++) {
            JourneyInfo info = getJourneyInfo(i);
            String v;
            if ((v = uri.getQueryParameter("dparNation" + i)) != null) info.setDparNation(v);
            if ((v = uri.getQueryParameter("dparCode" + i)) != null) info.setDparCode(v);
            if ((v = uri.getQueryParameter("dparCity" + i)) != null) info.setDparCity(v);
            if ((v = uri.getQueryParameter("arvlNation" + i)) != null) info.setArvlNation(v);
            if ((v = uri.getQueryParameter("arvlCode" + i)) != null) info.setArvlCode(v);
            if ((v = uri.getQueryParameter("arvlCity" + i)) != null) info.setArvlCity(v);
            // The raw yyyyMMdd value is kept for the search, and its dotted form for display.
            if ((v = uri.getQueryParameter("depDate" + i)) != null) {
                info.setDepDate(v);
                info.setDepDt(shownDate(v));
            }
            if ((v = uri.getQueryParameter("arrDate" + i)) != null) {
                info.setArrDate(v);
                info.setArrDt(shownDate(v));
            }
        }
        adtCount = count(uri.getQueryParameter("adt"), adtCount);
        chdCount = count(uri.getQueryParameter("chd"), chdCount);
        infCount = count(uri.getQueryParameter("inf"), infCount);
        // A present but empty cabin parameter still replaces the code, with "".
        if (uri.getQueryParameter("cabin") != null) cabinClassCode = uri.getQueryParameter("cabin");
        if (uri.getQueryParameter("cabinNm") != null) cabinClassName = uri.getQueryParameter("cabinNm");
    }

    private static int count(String value, int current) {
        // Only one or two digits count: "3" gives 3 and "12" gives 12, while "-1", "100", "" or
        // null keep the current value. getValidationTxt checks the range later.
        return value != null && value.matches("\\d{1,2}") ? Integer.parseInt(value) : current;
    }

    private static String shownDate(String date) {
        // Eight characters are split as yyyy.MM.dd; any other length is returned unchanged.
        return date.length() == 8 ? date.substring(0, 4) + "." + date.substring(4, 6) + "." + date.substring(6) : date;
    }

    /** The journeys the search is for: the first, or for multi-city all of them. */
    private int journeyCount() {
        // A round trip's return is not a second journey; it lives on journey 1 as its arrival
        // date.
        return "MT".equals(selectedType) ? addJourneyCount : 1;
    }

    /** What keeps the search from being made, or "" when it can be. */
    public String getValidationTxt() {
        // Starts empty so any first date passes; after that, each journey must depart no earlier
        // than the one before. Checks stop at the first problem, so the text names only that one.
        String previousDate = "";
        for (int i = 1; i <= journeyCount(); i++) {
            JourneyInfo info = getJourneyInfo(i);
            if (TextUtils.isEmpty(info.getDparCode()) || TextUtils.isEmpty(info.getArvlCode())) {
                return context.getString(R.string.trip_flight_check_city);
            }
            if (info.getDparCode().equals(info.getArvlCode())) return context.getString(R.string.trip_flight_check_same);
            if (TextUtils.isEmpty(info.getDepDate())) return context.getString(R.string.trip_flight_check_date);
            // Plain string order equals date order for the fixed-width yyyyMMdd form.
            if (info.getDepDate().compareTo(previousDate) < 0) return context.getString(R.string.trip_flight_check_order);
            previousDate = info.getDepDate();
        }
        if ("RT".equals(selectedType)) {
            String arrDate = getJourneyInfo(1).getArrDate();
            if (TextUtils.isEmpty(arrDate)) return context.getString(R.string.trip_flight_check_return);
            // The return may fall on the departure day but not before it.
            if (arrDate.compareTo(previousDate) < 0) return context.getString(R.string.trip_flight_check_order);
        }
        // Passenger rules, in order: at least one adult, no more infants than adults, and at most
        // nine in all. Five adults, three children and two infants make ten and fail the last
        // check.
        if (adtCount < 1) return context.getString(R.string.trip_flight_check_adult);
        if (infCount > adtCount) return context.getString(R.string.trip_flight_check_infant);
        if (adtCount + chdCount + infCount > MAX_PASSENGERS) return context.getString(R.string.trip_flight_check_pax, MAX_PASSENGERS);
        return "";
    }

    /** The search results page for the form as it stands. */
    public String getSearchUrl() {
        // appendQueryParameter encodes each value, so codes and dates go in as they are.
        Uri.Builder url = Uri.parse(DispSiteUrlParser.getInstance().getMobileWebDomain("7013") + "/flight/search.ssg").buildUpon()
                .appendQueryParameter("tripType", selectedType)
                .appendQueryParameter("adt", String.valueOf(adtCount))
                .appendQueryParameter("chd", String.valueOf(chdCount))
                .appendQueryParameter("inf", String.valueOf(infCount))
                .appendQueryParameter("cabin", cabinClassCode)
                .appendQueryParameter("viaYn", viaYn ? "Y" : "N");
        // Only the journeys in use are sent, each as departure code, arrival code and departure
        // date under its index.
        for (int i = 1; i <= journeyCount(); i++) {
            JourneyInfo info = getJourneyInfo(i);
            url.appendQueryParameter("dparCode" + i, info.getDparCode())
                    .appendQueryParameter("arvlCode" + i, info.getArvlCode())
                    .appendQueryParameter("depDate" + i, info.getDepDate());
        }
        // Only a round trip sends a return date, read from journey 1's arrival date.
        if ("RT".equals(selectedType)) url.appendQueryParameter("arrDate1", getJourneyInfo(1).getArrDate());
        return url.build().toString();
    }

    public int getAdtCount() {
        return adtCount;
    }

    public int getChdCount() {
        return chdCount;
    }

    public int getInfCount() {
        return infCount;
    }

    public String getCabinClassName() {
        return cabinClassName;
    }

    public String getCabinclassName() {
        return cabinClassName;
    }

    /** The passengers, as the seat row shows them. */
    public String getSeatInfoCabinclassString() {
        // Formatted with the adult, child and infant counts, in that order.
        return context.getString(R.string.trip_flight_pax, adtCount, chdCount, infCount);
    }

    /** A journey from a search condition of the server's (its fields of the journey's names). */
    public JourneyInfo convertToJourney(TripSearchCondition condition) {
        // Converts through a Gson tree, so only fields whose JSON names match JourneyInfo's are
        // filled; the rest keep their defaults.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(condition), JourneyInfo.class);
    }

    /** The passengers from a search condition of the server's (adtcount, chdcount, infcount, cabinclassName). */
    public void setSeatInfoNSearchUrl(TripSearchCondition condition) {
        JourneyInfo seats = convertToJourney(condition);
        // An adult count of zero or less leaves the current one. Child and infant counts and the
        // cabin name are always overwritten.
        if (seats.getAdtcount() > 0) adtCount = seats.getAdtcount();
        chdCount = seats.getChdcount();
        infCount = seats.getInfcount();
        cabinClassName = seats.getCabinclassName();
    }
}
