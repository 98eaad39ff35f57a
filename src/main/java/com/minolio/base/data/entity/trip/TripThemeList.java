package com.minolio.base.data.entity.trip;

/** One section of the trip theme page. */
public class TripThemeList extends TripCommonDataList<TripThemeItem> {
}
