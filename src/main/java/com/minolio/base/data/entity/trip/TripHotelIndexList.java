/*
 * Holds one city's index entry for the hotel screen: ids, names, image and link URLs, a hotel
 * count and its HotelItemUnit list. It has getters only, so only code in this package can assign
 * the fields directly.
 */
package com.minolio.base.data.entity.trip;

import java.util.ArrayList;

public class TripHotelIndexList {
    String cityId;
    String cityNm;
    String cityImgUrl;
    /**
     * An int, so an unset count reads as 0, which can't be told apart from a real zero.
     */
    int hotelCnt;
    String nextUrl;

    String lnkdUrl;
    String tcityId;
    String tcityNm;
    String dispCmptId;

    ArrayList<HotelItemUnit> hotelItemList;

    public String getCityId() {
        return cityId;
    }

    public String getCityImgUrl() {
        return cityImgUrl;
    }

    public String getCityNm() {
        return cityNm;
    }

    public String getDispCmptId() {
        return dispCmptId;
    }

    public int getHotelCnt() {
        return hotelCnt;
    }

    public ArrayList<HotelItemUnit> getHotelItemList() {
        return hotelItemList;
    }

    public String getLnkdUrl() {
        return lnkdUrl;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public String getTcityId() {
        return tcityId;
    }

    public String getTcityNm() {
        return tcityNm;
    }
}
