/*
 * Holds a search tab's id, name and chosen flag; each field starts as "" and has only a getter.
 */
package com.minolio.base.data.entity.trip.flight;

/** A tab of a trip search: its id (the flight search's journey type: RT, OW, MT, GR), name and whether it is the chosen one ("Y"). */
public class TripTab {
    String tabId = "";
    String tabNm = "";
    String chkYn = "";

    public String getTabId() {
        return tabId;
    }

    public String getTabNm() {
        return tabNm;
    }

    public String getChkYn() {
        return chkYn;
    }
}
