/*
 * Holds the theme page's sections; the getter returns the list itself, which may be null.
 */
package com.minolio.base.data.entity.trip;

import java.util.ArrayList;

/** The trip theme page: its sections, in order. */
public class TripTheme {
    private ArrayList<TripThemeList> dataList;

    public ArrayList<TripThemeList> getDataList() {
        return dataList;
    }
}
