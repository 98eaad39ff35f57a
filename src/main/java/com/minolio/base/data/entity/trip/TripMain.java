/*
 * Describes the flight main screen as an ordered list of TripMainList sections and names the
 * section kind strings for it.
 */
package com.minolio.base.data.entity.trip;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class TripMain {

    @Retention(RetentionPolicy.SOURCE)
    public @interface DataType {

        String TAB_ITEM = "tabItem";
        String FLIGHT_TOP_INFO = "flightTopInfo";
        String FLIGHT_TORCO = "flightTorco";
        String NOTICE_BTN = "noticeBtn";
        String QUESTION_BTN = "questionBtn";
        String FLIGHT_MYINFO_BTN = "flightMyInfoBtn";
        String SPECIAL_PLANSHOP = "specialPlanshop";
        String SEARCH_BOX_LINE_BANNER = "searchBoxLineBanner";
        String FLIGHT_TOP_SEARCH = "flightTopSearch";
        /**
         * The constant name differs from its value: the string to compare against is
         * "searchHistory", not the constant's name.
         */
        String RECENTLY_SEARCH = "searchHistory";

        String ITEM = "item";
        String PLANSHOP = "planshop";
        String CITY_HOME = "cityHome";

    }

    ArrayList<TripMainList> dataList;

    public ArrayList<TripMainList> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<TripMainList> dataList) {
        this.dataList = dataList;
    }

}
