/*
 * Groups one popular-page section's data: a title banner, tab and area lists, and the hotel stay
 * types, hotels and age filters. Every getter returns its field itself, which is null when it was
 * never filled, so callers check before iterating.
 */
package com.minolio.base.data.entity.trip;

import com.minolio.base.data.entity.BannerList;

import java.util.ArrayList;

/**
 * A section of the trip popular page: its title, the tabs (flights, hotels, ...), the areas of the
 * chosen tab, with their products, and for hotels the stay types and the hotels.
 */
public class TripPopularItem {
    private BannerList banrTitle;
    private ArrayList<TabCornrList> tabCornrList;
    private ArrayList<AreaCornrList> areaCornrList;
    private ArrayList<TripHotelPopuStayTypeList> stayTypeList;
    private ArrayList<HotelItemUnit> hotelItemList;
    /**
     * Age filters reuse the sort option type, so the entry whose chkYn is "Y" is the applied one.
     */
    private ArrayList<SortTypeList> ageFilterList;

    public BannerList getBanrTitle() {
        return banrTitle;
    }

    public ArrayList<TabCornrList> getTabCornrList() {
        return tabCornrList;
    }

    public ArrayList<AreaCornrList> getAreaCornrList() {
        return areaCornrList;
    }

    public ArrayList<TripHotelPopuStayTypeList> getStayTypeList() {
        return stayTypeList;
    }

    public ArrayList<HotelItemUnit> getHotelItemList() {
        return hotelItemList;
    }

    public ArrayList<SortTypeList> getAgeFilterList() {
        return ageFilterList;
    }
}
