/*
 * Store entry holding strId, strNm, a StoreBannerList and a list of HeroBanner entries. It also
 * holds an expanded flag that records UI state rather than store data.
 */
package com.minolio.base.data.entity.starfield;

import java.util.ArrayList;

public class StoreData {
    /**
     * Starts false and changes only through setExpanded.
     */
    boolean expanded = false;
    String strId;
    String strNm;
    StoreBannerList strBanrList;
    /**
     * Each HeroBanner keeps its own bannerPos and isLastBanner, which callers set separately from
     * this list.
     */
    ArrayList<HeroBanner> heroBanrList;

    public String getStrId() {
        return strId;
    }

    public String getStrNm() {
        return strNm;
    }

    public StoreBannerList getStrBanrList() {
        return strBanrList;
    }

    public ArrayList<HeroBanner> getHeroBanrList() {
        return heroBanrList;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setStrId(String strId) {
        this.strId = strId;
    }

    public void setStrNm(String strNm) {
        this.strNm = strNm;
    }

    /**
     * The parameter name differs from the field, but it writes strBanrList.
     */
    public void setStrBanrList(StoreBannerList storeBanrList) {
        this.strBanrList = storeBanrList;
    }

    public void setHeroBanrList(ArrayList<HeroBanner> heroBanrList) {
        this.heroBanrList = heroBanrList;
    }
}
