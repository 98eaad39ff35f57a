/*
 * Describes a category screen as an ordered list of sections, each a TripCommonDataList wrapping
 * one TripCategoryItem, and lists the section kind strings as constants.
 */
package com.minolio.base.data.entity.trip;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class TripCategory {

    /**
     * SOURCE retention drops the annotation from class files, but its String fields are implicitly
     * static final constants and stay usable; compare them to a dataType with equals, not ==.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DataType {
        String MAIN_BANNER = "mainBanner";
        String TAB_ITEM = "tabItem";
        String ITEM_1 = "item1";
        String ITEM_2 = "item2";
        String PLANSHOP = "planshop";
        String BOTTOM_BANNER = "bottomBanner";
        String AREA_CORNR = "areaCornr";
        String AREA_CORNR_SORT = "areaCornr_Sort";
        String AREA_CORNR_ITEM = "areaCornr_Item";
        String AREA_CORNR_ITEM_MORE = "areaCornr_More";
    }

    private ArrayList<TripCommonDataList<TripCategoryItem>> dataList;

    public ArrayList<TripCommonDataList<TripCategoryItem>> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<TripCommonDataList<TripCategoryItem>> dataList) {
        this.dataList = dataList;
    }
}
