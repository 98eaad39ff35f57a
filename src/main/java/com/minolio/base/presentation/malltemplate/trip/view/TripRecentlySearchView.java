/*
 * Shows a pager of recent trip or hotel searches. setData picks one of two adapters made once at
 * setup and loads the saved searches for that type through the matching helper. It then either
 * fills the pager and moves to the given page, or hides the pager and its top spacer when there
 * are none. The position field is used only through its getter and setter; setData takes its page
 * as an argument.
 */
package com.minolio.base.presentation.malltemplate.trip.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.minolio.base.data.entity.trip.HotelSearchInfo;
import com.minolio.base.data.entity.trip.flight.JourneyInfo;

import java.util.ArrayList;

import unnamed.DimenUtils;
import unnamed.FlightRecentlyHelper;
import unnamed.HotelRecentlyAdapter;
import unnamed.HotelRecentlyHelper;
import unnamed.IdRes;
import unnamed.LayoutRes2;
import unnamed.TripRecentlyAdapter;

public class TripRecentlySearchView extends ConstraintLayout {

    /**
     * Chooses which adapter and which saved list setData uses.
     */
    public enum SearchType {
        TRIP,
        HOTEL
    }

    public ViewPager pager;
    public View topSpace;
    public TripRecentlyAdapter tripAdapter;
    public HotelRecentlyAdapter hotelAdapter;
    /**
     * Starts at -1; within this class only getPosition reads it.
     */
    public int position = -1;

    public TripRecentlySearchView(Context context) {
        this(context, null);
    }

    public TripRecentlySearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TripRecentlySearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initLayout();
    }

    public final void initLayout() {
        View view = LayoutInflater.from(getContext()).inflate(LayoutRes2.list_item_trip_recently_search, this, true);
        setView(view);
    }

    public final void bindViews(View view) {
        pager = view.findViewById(IdRes.pager_banner);
        topSpace = view.findViewById(IdRes.space_top);
    }

    /**
     * The 10 dp page gap is converted to pixels for the device density. Both adapters are created
     * here once and reused by every setData call.
     */
    private void setView(View view) {
        bindViews(view);
        pager.setPageMargin(DimenUtils.dpToPx(getContext(), 10));
        tripAdapter = new TripRecentlyAdapter(getContext());
        hotelAdapter = new HotelRecentlyAdapter(getContext());
    }

    /**
     * The adapter is swapped in before the list is checked, so an empty result still leaves the
     * pager bound to that type's adapter, only hidden. A null or empty list hides both views;
     * otherwise the move to position is animated.
     */
    public void setData(int position, SearchType type) {
        switch (type) {
            case TRIP:
                pager.setAdapter(tripAdapter);
                ArrayList<JourneyInfo> tList = FlightRecentlyHelper.ConvertFlightRecentlyObject(FlightRecentlyHelper.loadFlightRecentlySearchList());
                if (null != tList && tList.size() > 0) {
                    tripAdapter.setData(tList);
                    pager.setVisibility(VISIBLE);
                    topSpace.setVisibility(VISIBLE);
                    pager.setCurrentItem(position, true);
                } else {
                    pager.setVisibility(GONE);
                    topSpace.setVisibility(GONE);
                }

                break;
            case HOTEL:
                pager.setAdapter(hotelAdapter);
                ArrayList<HotelSearchInfo> hList = HotelRecentlyHelper.ConvertHotelRecentlyObject(HotelRecentlyHelper.loadHotelRecentlySearchList());
                if (null != hList && hList.size() > 0) {
                    hotelAdapter.setData(hList);
                    pager.setVisibility(VISIBLE);
                    topSpace.setVisibility(VISIBLE);
                    pager.setCurrentItem(position, true);
                } else {
                    pager.setVisibility(GONE);
                    topSpace.setVisibility(GONE);
                }
                break;
        }
    }


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
