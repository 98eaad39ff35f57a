/*
 * A hotel search form: a horizontal row of tabs above city, check-in, check-out and room/guest
 * fields, and a search button. All search state lives in HotelSearchManager; bind loads the tabs
 * and the stored conditions, and renderCondition copies that state into the bound views. A tap on
 * a field records currentSearchType and opens a web layer that runs jsFunc once loaded. Each value
 * the page returns goes to refresh(json, acType), which updates the manager, moves
 * currentSearchType to the next step and re-renders. A search validates the input, logs, opens the
 * search URL and, for target type "4", saves the search as recent.
 */
package com.minolio.base.presentation.malltemplate.trip.view.hotel;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.analytics.reacting.dao.ReactingLogData;
import com.minolio.base.data.entity.trip.HotelSearchInfo;
import com.minolio.base.data.entity.trip.TripMainItem;
import com.minolio.base.data.entity.trip.flight.TripSearchCondition;
import com.minolio.base.data.entity.trip.flight.TripTab;
import com.minolio.base.presentation.BaseFragment;

import java.util.ArrayList;

import unnamed.AlertDialogBuilder;
import unnamed.AppConfig2;
import unnamed.CategoryItemDecoration;
import unnamed.ColorRes;
import unnamed.DimenUtils;
import unnamed.DisplayMallHolder;
import unnamed.HotelSearchManager;
import unnamed.LayerWebViewNavigator;
import unnamed.ReactingLogger2;
import unnamed.ReactingUnitText;
import unnamed.StringRes2;
import unnamed.TripHotelSearchBinding;
import unnamed.TripTabAdapter;
import unnamed.TripTabListener;
import unnamed.UrlOpener;
import unnamed.WebActionCallback;
import unnamed.WebFragmentParams;
import unnamed.WebJsBridge;

public class TripHotelSearchView extends ConstraintLayout {

    public TripHotelSearchBinding binding;
    public ReactingLogData logData;
    public TripTabAdapter tabAdapter;
    public TripTabListener tabListener;
    /**
     * While this is true, tab selections are not forwarded to tabListener. It is overwritten on
     * every bind call.
     */
    public boolean initialBind = false;
    /**
     * Used only by getTabName. It is replaced only when bind receives a non-empty list.
     */
    public ArrayList<TripTab> tabList = new ArrayList<>();
    public HotelSearchManager hotelSearchManager;

    /**
     * The web field that is open now. refresh(json, acType) advances it, so the next value the
     * page returns is read as the following step.
     */
    public String currentSearchType;
    /**
     * Chosen in openSearchPage and called when the web page finishes loading. It is kept as a
     * field so the callback reads the latest choice.
     */
    public String jsFunc;

    public TripHotelSearchView(Context context) {
        this(context, null);
    }

    public TripHotelSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public TripHotelSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * mainItem must be non-null. A null or empty tab list keeps the previous tabs, and a null
     * condition leaves the display unchanged.
     */
    public void bind(TripMainItem mainItem, boolean initialBind){
        this.initialBind = initialBind;

        if(mainItem.getHotelTabList() != null && mainItem.getHotelTabList().size() > 0) {
            tabList = mainItem.getHotelTabList();
            tabAdapter.setData(mainItem.getHotelTabList(), logData);
        }

        if(mainItem.getHotelSearchCondition() != null) {
            hotelSearchManager.setConditionData(mainItem.getHotelSearchCondition());
            renderCondition();
        }
    }

    /**
     * Scans in order and returns the name of the first matching tab. It returns "" when nothing
     * matches or the list is empty. tabId must be non-null, because equals is called on it.
     */
    public String getTabName(String tabId){
        if(tabList !=  null && tabList.size() > 0){
            for(int i = 0; i < tabList.size(); i++){
                if(tabId.equals(tabList.get(i).getTabId())){
                    return tabList.get(i).getTabNm();
                }
            }
        }
        return "";
    }

    private void onSearchClick(View v) {
        // TextUtils.isEmpty treats both null and "" as empty, so either result means the input
        // passed validation.
        String validMsg = hotelSearchManager.getValidationTxt();

        if (!TextUtils.isEmpty(validMsg)) {

            new AlertDialogBuilder(v.getContext())
                    .setMessage(validMsg)
                    .setPositiveButton(StringRes2.ok, null)
                    .show();

            return;
        }

        // log
        sendLog("t00060", "tarea_addt_val", "검색");
        // The URL is opened before anything is saved. Only target type "4" builds and stores a
        // recent-search record from the manager's current values.
        UrlOpener.INSTANCE.openUrl(hotelSearchManager.getSearchUrl());
        if (hotelSearchManager.getTargetType().equals("4")) {
            HotelSearchInfo hotelSearchInfo = new HotelSearchInfo();
            hotelSearchInfo.setCityId(hotelSearchManager.getCityId());
            hotelSearchInfo.setTargetNm(hotelSearchManager.getTargetNm());
            hotelSearchInfo.setTargetId(hotelSearchManager.getTargetId());
            hotelSearchInfo.setTargetType(hotelSearchManager.getTargetType());
            hotelSearchInfo.setCheckInDate(hotelSearchManager.getCheckInDate());
            hotelSearchInfo.setCheckInDateStr(hotelSearchManager.getCheckInDateStr());
            hotelSearchInfo.setCheckOutDate(hotelSearchManager.getCheckOutDate());
            hotelSearchInfo.setCheckOutDateStr(hotelSearchManager.getCheckOutDateStr());
            hotelSearchInfo.setDateDiffStr(hotelSearchManager.getDateDiffStr());
            hotelSearchInfo.setAdultQuantity(hotelSearchManager.getAdultQuantity());
            hotelSearchInfo.setChildQuantity(hotelSearchManager.getChildQuantity());
            hotelSearchInfo.setChildAge(hotelSearchManager.getChildAge());
            hotelSearchInfo.setSearchUrl(hotelSearchManager.getSearchUrl());

            HotelSearchManager.saveHotelRecentlySearch(hotelSearchInfo);
        }
    }


    private void onCityClick(View v) {
        // The logged text joins the main hint and the sub hint, read at tap time, as one string.
        if (logData != null)
            sendLog("t00060", "text", binding.hotelSearchMainText.getHint().toString() + binding.hotelSearchSubText.getHint().toString());

        openSearchPage( "CITY");
    }

    private void onCheckInClick(View v) {
        sendLog("t00060", "tarea_addt_val", "일정");

        openSearchPage("CALENDAR");
    }

    /**
     * Check-out behaves exactly like check-in: the same log text and the same CALENDAR page.
     */
    private void onCheckOutClick(View v) {
        sendLog("t00060", "tarea_addt_val", "일정");

        openSearchPage( "CALENDAR");
    }

    private void onRoomClick(View v) {
        sendLog("t00060", "tarea_addt_val", "객실/인원");

        openSearchPage("PERSON");
    }

    /**
     * Called on the UI thread from refresh, after the manager's state has been updated.
     */
    private void onPersonChanged() {
        renderCondition();

        // result unused
        "PERSON".equals(currentSearchType);
    }

    public final void initView(Context context) {
        hotelSearchManager = new HotelSearchManager(getContext());

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = TripHotelSearchBinding.inflate(inflater, this, true);

        tabAdapter = new TripTabAdapter(context);
        // A parent of "I" sets the manager's dep type to true, which makes renderCondition read
        // getiHotelSearchInfo. Any other parent reads getdHotelSearchInfo.
        tabAdapter.setTabSelectListener(new TripTabAdapter.OnTabSelectListener() {
            @Override
            public void onTabSelected(int position, String parent, String child) {
                if (parent.equals("I")) {
                    hotelSearchManager.setDepType(true);
                } else {
                    hotelSearchManager.setDepType(false);
                }

                renderCondition();

                // Selections made during the initial bind re-render the form but do not reach
                // tabListener.
                if (!initialBind && tabListener != null) tabListener.onTabClick(parent);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        binding.layoutReservationCategory.setLayoutManager(linearLayoutManager);
        // The 25 dp gap between tabs is converted to pixels for the item decoration.
        binding.layoutReservationCategory.addItemDecoration(new CategoryItemDecoration(DimenUtils.dpToPx(getContext(), 25), false, false));
        binding.layoutReservationCategory.setAdapter(tabAdapter);

        binding.btnSearchHotel.setOnClickListener(v -> {
            onSearchClick(v);
        });

        binding.hotelSearchCityLayout.setOnClickListener(v -> {
            onCityClick(v);
        });
        binding.hotelCheckInLayout.setOnClickListener(v -> {
            onCheckInClick(v);
        });
        binding.hotelCheckOutLayout.setOnClickListener(v -> {
            onCheckOutClick(v);
        });
        binding.hotelRoomLayout.setOnClickListener(v -> {
            onRoomClick(v);
        });
    }

    /**
     * An acType other than the three cases leaves jsFunc at its previous value while still
     * updating currentSearchType.
     */
    public final void openSearchPage(String acType) {
        this.currentSearchType = acType;

        switch (acType) {
            case "CITY":
                jsFunc = hotelSearchManager.getCityJsFunc();
                break;

            case "CALENDAR":
                jsFunc = hotelSearchManager.getCalendarJsFunc();
                break;

            case "PERSON":
                jsFunc = hotelSearchManager.getPersonJsFunc();
                break;
        }

        // Every field opens the same start URL. The only difference between them is the jsFunc
        // called after loading.
        String url = AppConfig2.getInstance().getTripHotelSearchFirstInit();
        LayerWebViewNavigator.Companion.addWebViewFragment(url, BaseFragment.createBundle(DisplayMallHolder.getTopDisplayMall()), new WebFragmentParams.Builder().setActionCallback(new WebActionCallback() {

            @Override
            public void onTripFnName(@NonNull WebView webView, @NonNull String fnName) {
                // The returned value is passed along with currentSearchType as read when the
                // result arrives. Because refresh advances that field, a CITY result is followed
                // by a result treated as CALENDAR, and then by one treated as PERSON.
                WebJsBridge.callJS(webView, fnName, value -> {
                    refresh(value, currentSearchType);
                    return null;
                });
            }

            @Override
            public void onTripLoadFinish(@NonNull WebView webView) {
                WebJsBridge.callJS(webView, jsFunc);
            }
        }).build());
    }

    /**
     * Passing false only clears the tab selection. Passing true also clears the manager's stored
     * search info.
     */
    public void refresh(boolean resetTab)
    {
        if(tabAdapter != null)
        {
            tabAdapter.clearSelection();
        }

        if (hotelSearchManager != null && resetTab)
        {
            hotelSearchManager.onHotelSearchInfoClear();
        }
    }

    /**
     * For a near-location CITY result, renderCondition is passed to the permission check. When
     * that check returns false, the current location is requested and the form re-renders at once.
     * Any other result moves the step forward: CITY becomes CALENDAR, and both CALENDAR and PERSON
     * become PERSON.
     */
    public void refresh(String json, String acType) {
        if ("CITY".equals(acType) && hotelSearchManager.isNearSearch(json)) {
            hotelSearchManager.updateSearchInfo(json, acType);
            if (!hotelSearchManager.checkLocationPermissions(() -> renderCondition())) {
                hotelSearchManager.onCurrentLocation();
                renderCondition();
            }
        } else {
            if ("CITY".equals(acType)) {
                currentSearchType = "CALENDAR";
            } else {
                currentSearchType = "PERSON";
            }

            // The state is updated before re-rendering. The getContext cast requires the view to
            // sit in a FragmentActivity. runOnUiThread runs the render immediately on the UI
            // thread, or posts it from any other thread.
            hotelSearchManager.updateSearchInfo(json, acType);

            ((FragmentActivity) getContext()).runOnUiThread(() -> onPersonChanged());
        }
    }

    public void setLogData(ReactingLogData logData) {
        this.logData = logData;
    }

    public void setTabListener(TripTabListener tabListener){ this.tabListener = tabListener;}

    /**
     * Logging is skipped when no log data has been set.
     */
    public final void sendLog(String act, String unit, String unitTxt) {
        if (logData != null)
            ReactingLogger2.sendReacting(act, logData, new ReactingUnitText(unit, unitTxt));
    }

    /**
     * Reads one of the manager's two info sets, chosen by its dep type, and rewrites the fields:
     * city, check-in, check-out, nights, rooms, adults and children.
     */
    public final void renderCondition() {
        TripSearchCondition info;

        if (hotelSearchManager.isDepType())
            info = hotelSearchManager.getiHotelSearchInfo();
        else
            info = hotelSearchManager.getdHotelSearchInfo();

        // city
        if (!TextUtils.isEmpty(info.getTargetNm())) {
            binding.hotelSearchMainText.setHint("");
            binding.hotelSearchMainText.setText(info.getTargetNm());
            binding.hotelSearchSubText.setVisibility(GONE);
        } else if(!TextUtils.isEmpty(hotelSearchManager.getTargetType()) && hotelSearchManager.getTargetType().equals("0")){
            binding.hotelSearchMainText.setHint("");
            binding.hotelSearchMainText.setText(StringRes2.trip_hotel_near_text);
            binding.hotelSearchSubText.setVisibility(GONE);
        } else {
            binding.hotelSearchMainText.setHint(StringRes2.trip_hotel_city_text);
            binding.hotelSearchMainText.setText("");
            binding.hotelSearchSubText.setVisibility(VISIBLE);
        }

        // start date
        if (!TextUtils.isEmpty(info.getCheckInDateStr())) {
            binding.hotelCheckInDate.setTextColor(getContext().getResources().getColor(ColorRes.gray900));
            binding.hotelCheckInDate.setText(info.getCheckInDateStr());
        } else {
            binding.hotelCheckInDate.setText(StringRes2.trip_hotel_select_date);
            binding.hotelCheckInDate.setTextColor(getContext().getResources().getColor(ColorRes.color_909090));
        }

        // end date
        if (!TextUtils.isEmpty(info.getCheckOutDateStr())) {
            binding.hotelCheckOutDate.setTextColor(getContext().getResources().getColor(ColorRes.gray900));
            binding.hotelCheckOutDate.setText(info.getCheckOutDateStr());
        } else {
            binding.hotelCheckOutDate.setText(StringRes2.trip_hotel_select_date);
            binding.hotelCheckOutDate.setTextColor(getContext().getResources().getColor(ColorRes.color_909090));
        }

        // day
        if (!TextUtils.isEmpty(info.getDateDiffStr())) {
            binding.nightImage.setVisibility(GONE);
            binding.nightLayout.setVisibility(VISIBLE);
            binding.nightText.setText(info.getDateDiffStr());
        } else {
            binding.nightImage.setVisibility(VISIBLE);
            binding.nightLayout.setVisibility(GONE);
        }

        // In a comma-separated room value the number of entries is counted: "2,1" shows 2 rooms. A
        // value of "0" sets only the hint and leaves any earlier text in place.
        if (!TextUtils.isEmpty(info.getRoomCnt())) {
            if (!info.getRoomCnt().equals("0")) {
                String room = info.getRoomCnt();
                if (info.getRoomCnt().contains(",")) {
                    String [] roomArr = info.getRoomCnt().split(",");
                    room = Integer.toString(roomArr.length);
                }

                binding.hotelRoomCountText.setHint("");
                binding.hotelRoomCountText.setText(Html.fromHtml(String.format(
                        getContext().getResources().getString(StringRes2.trip_hotel_room_count),
                        Integer.parseInt(room))));
            } else {
                binding.hotelRoomCountText.setHint(StringRes2.trip_hotel_room);
            }

        } else {
            binding.hotelRoomCountText.setHint(StringRes2.trip_hotel_room);
            binding.hotelRoomCountText.setText("");
        }

        // In a comma-separated adult value the numbers are summed: "2,1" gives 3 adults. The same
        // list also rewrites the room text with its entry count, 2 here. A single value such as
        // "2" leaves the room text as set above.
        if (!TextUtils.isEmpty(info.getAdultQuantity())) {
            if (!info.getAdultQuantity().equals("0")) {
                String adult = info.getAdultQuantity();
                String[] roomArr = null;
                if (info.getAdultQuantity().contains(",")) {
                    roomArr = info.getAdultQuantity().split(",");
                    int adultCount = 0;
                    for (int i = 0; i < roomArr.length; i++) {
                        adultCount += Integer.parseInt(roomArr[i]);
                    }

                    adult = Integer.toString(adultCount);
                }

                if (roomArr != null && roomArr.length > 0) {
                    binding.hotelRoomCountText.setHint("");
                    binding.hotelRoomCountText.setText(Html.fromHtml(String.format(
                            getContext().getResources().getString(StringRes2.trip_hotel_room_count),
                            roomArr.length)));
                }

                binding.hotelAdultCountText.setHint("");
                binding.hotelAdultCountText.setText(Html.fromHtml(String.format(
                        getContext().getResources().getString(StringRes2.trip_hotel_adult_count),
                        Integer.parseInt(adult))));
            } else {
                binding.hotelAdultCountText.setHint("");
                binding.hotelAdultCountText.setText("");
            }

        } else {
            // An empty adult value puts both the room and adult fields back to their hints,
            // overriding the room text set earlier.
            binding.hotelRoomCountText.setHint(StringRes2.trip_hotel_room);
            binding.hotelRoomCountText.setText("");
            binding.hotelAdultCountText.setHint(StringRes2.trip_hotel_pax);
            binding.hotelAdultCountText.setText("");
        }

        // Children are summed the same way as adults. The child group is shown only when the total
        // is above zero, so "0,0" sums to 0 and stays hidden.
        if (!TextUtils.isEmpty(info.getChildQuantity())) {
            if (!info.getChildQuantity().equals("0")) {
                String child = info.getChildQuantity();
                if (info.getChildQuantity().contains(",")) {
                    String[] childArr = info.getChildQuantity().split(",");
                    int childCount = 0;
                    for (String s : childArr) {
                        childCount += Integer.parseInt(s);
                    }

                    child = Integer.toString(childCount);
                }

                if (Integer.parseInt(child) > 0) {
                    binding.roomChildGroup.setVisibility(VISIBLE);
                    binding.hotelChildCountText.setText(Html.fromHtml(String.format(
                            getContext().getResources().getString(StringRes2.trip_hotel_child_count),
                            Integer.parseInt(child))));
                } else {
                    binding.roomChildGroup.setVisibility(GONE);
                }
            } else {
                binding.roomChildGroup.setVisibility(GONE);
            }

        } else {
            binding.roomChildGroup.setVisibility(GONE);
        }

    }
}
