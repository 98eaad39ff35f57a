/*
 * Describes the hotel main screen as an ordered list of TripMainList sections, the same element
 * type TripMain uses, and names the section kind strings for it.
 */
package com.minolio.base.data.entity.trip;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class TripHotelMain {

    /**
     * Values mix camelCase and underscore forms, such as planShop next to planshop_more, so a
     * dataType must match each string exactly, case included.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DataType {
        String HOTEL_TOP_INFO = "hotelTopInfo";
        String NOTICE_BTN = "noticeBtn";
        String QUESTION_BTN = "questionBtn";
        String HOTEL_SEARCH_BTN_BANNER = "hotelSearchBtnList";
        String REWD_INFO = "rewdInfo";

        String PLANSHOP_MORE = "planshop_more";
        String TOP_LINE_BANNER = "topLineBanner";

        String PLAN_SHOP = "planShop";

        String POPULAR_CATEGORY = "popular_category";
        String POPULAR_HOTEL = "popularHotel";

        String SPECIAL_CATEGORY = "special_category";
        String SPECIAL_PRICE_HOTEL = "specialPriceHotel";

        String THEME = "theme";
        String THEME_MORE= "theme_more";

        String POPULAR_TRIP = "popularTrip";
    }

    ArrayList<TripMainList> dataList;

    public ArrayList<TripMainList> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<TripMainList> dataList) {
        this.dataList = dataList;
    }

}
