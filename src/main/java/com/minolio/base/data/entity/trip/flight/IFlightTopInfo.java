/*
 * Describes the flight screen's top area; only the background image has a setter, while the tabs
 * and search condition are read-only here.
 */
package com.minolio.base.data.entity.trip.flight;

import java.util.ArrayList;

/**
 * The top area of the flight screen: background image, tabs and search condition.
 */
public interface IFlightTopInfo {
    MainBgImg getMainBgImg();

    void setMainBgImg(MainBgImg mainBgImg);

    ArrayList<TripTab> getFlightTabList();

    FlightSearchCondition getFlightSearchCondition();
}
