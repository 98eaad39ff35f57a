/*
 * Holds a popular-page tab's id, name and shown flag behind getters only; each reads null until
 * filled.
 */
package com.minolio.base.data.entity.trip;

/** A tab of the trip popular page; chkYn "Y" marks the one shown. */
public class TabCornrList {
    private String tabId;
    private String tabNm;
    private String chkYn;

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
