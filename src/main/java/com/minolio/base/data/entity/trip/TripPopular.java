/*
 * Holds the popular page's sections; the getter hands out the list itself, not a copy, so edits by
 * callers change it.
 */
package com.minolio.base.data.entity.trip;

import java.util.ArrayList;

/** The trip popular page: its sections, in order. */
public class TripPopular {
    private ArrayList<TripCommonDataList<TripPopularItem>> dataList;

    public ArrayList<TripCommonDataList<TripPopularItem>> getDataList() {
        return dataList;
    }
}
