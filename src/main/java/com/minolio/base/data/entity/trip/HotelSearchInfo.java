/*
 * Adds a search URL to the inherited hotel search conditions, so one object carries both a kept
 * search's conditions and its URL.
 */
package com.minolio.base.data.entity.trip;

import com.minolio.base.data.entity.trip.flight.TripSearchCondition;

/**
 * A hotel search kept as recent: the search's conditions (target, dates, rooms' guests) and its
 * search URL.
 */
public class HotelSearchInfo extends TripSearchCondition {
    /**
     * Starts as an empty string and has package access, so code outside this package uses the
     * accessors.
     */
    String searchUrl = "";

    public String getSearchUrl() {
        return searchUrl;
    }

    public void setSearchUrl(String searchUrl) {
        this.searchUrl = searchUrl;
    }
}
