/*
 * Holds one paged corner: parsing fills its ids, paging text and banner and item lists, and the
 * setters let other code change page, hasNext and filterId afterwards. getPage and setPage
 * implement PagedListItem, so code typed to that interface can read and change the page without
 * knowing the corner type.
 */
package com.minolio.base.data.entity.trip;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.ItemUnit;

import java.util.ArrayList;

import unnamed.PagedListItem;

/**
 * One corner of a trip list (an area, a theme, a tab's item set): its banners and items, one page
 * at a time. page, pageSize and hasNext are text ("true" when a next page follows).
 */
public class AreaCornrList implements PagedListItem {
    private String cornrId;
    private String cornrSetId;
    private String cornrSetNm;
    /**
     * Paging values are strings; a caller parses page and pageSize and compares hasNext with
     * "true".
     */
    private String page;
    private String pageSize;
    private String hasNext;
    /** The sort chosen for the corner's next load; set by the screen, not the server. */
    private String filterId;
    /**
     * Four separate lists, any of which may be null; each getter returns the list itself, not a
     * copy.
     */
    private ArrayList<BannerList> banrList;
    private ArrayList<ItemUnit> itemList;
    private ArrayList<FlightItemUnit> flightItemList;
    private ArrayList<HotelItemUnit> hotelItemList;

    public String getCornrId() {
        return cornrId;
    }

    public String getCornrSetId() {
        return cornrSetId;
    }

    public String getCornrSetNm() {
        return cornrSetNm;
    }

    @Override
    public String getPage() {
        return page;
    }

    /**
     * Overwrites the parsed page, so the next getPage returns the caller's value.
     */
    @Override
    public void setPage(String page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getHasNext() {
        return hasNext;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public String getFilterId() {
        return filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public ArrayList<BannerList> getBanrList() {
        return banrList;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public ArrayList<FlightItemUnit> getFlightItemList() {
        return flightItemList;
    }

    public ArrayList<HotelItemUnit> getHotelItemList() {
        return hotelItemList;
    }
}
