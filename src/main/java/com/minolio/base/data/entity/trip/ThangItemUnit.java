/*
 * Carries one area's names, id, flight count text, sort code and a list of FlightItemUnit values,
 * plus a selection flag, through plain getters and setters with no checks or logic. TripMainItem
 * holds a list of these in ttangAreaList, and each entry keeps its own paging fields apart from
 * that item's.
 */
package com.minolio.base.data.entity.trip;

import java.util.ArrayList;

import unnamed.PagedListItem;

/**
 * Area entry that holds one page of flight items. getPage and setPage override PagedListItem. page,
 * pageSize and hasNext are kept as text, so callers must parse them and handle null.
 */
public class ThangItemUnit implements PagedListItem {
    /**
     * The only field given a default, so a new instance reads as unselected until
     * setSelected(true) runs; its setter is named setSelected, not setIsSelected.
     */
    private boolean isSelected = false;
    private String areaEngNm;
    /**
     * The flight count is stored as text, so arithmetic on it needs a parse, and areaFlightCntDesc
     * is a separate string that nothing here keeps in step with it.
     */
    private String areaFlightCnt;
    private String areaFlightCntDesc;
    private String areaId;
    private String areaNm;
    private ArrayList<FlightItemUnit> flightItemList;
    private String hasNext;
    private String page;
    private String pageSize;
    private String sortTypeCd;

    public String getAreaEngNm() {
        return areaEngNm;
    }

    public String getAreaFlightCnt() {
        return areaFlightCnt;
    }

    public String getAreaFlightCntDesc() {
        return areaFlightCntDesc;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaNm() {
        return areaNm;
    }

    /**
     * Returns the stored list object itself, so a caller that adds or removes flights changes this
     * entry; the list is null until setFlightItemList runs.
     */
    public ArrayList<FlightItemUnit> getFlightItemList() {
        return flightItemList;
    }

    public String getHasNext() {
        return hasNext;
    }

    @Override
    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getSortTypeCd() {
        return sortTypeCd;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAreaEngNm(String areaEngNm) {
        this.areaEngNm = areaEngNm;
    }

    public void setAreaFlightCnt(String areaFlightCnt) {
        this.areaFlightCnt = areaFlightCnt;
    }

    public void setAreaFlightCntDesc(String areaFlightCntDesc) {
        this.areaFlightCntDesc = areaFlightCntDesc;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaNm(String areaNm) {
        this.areaNm = areaNm;
    }

    public void setFlightItemList(ArrayList<FlightItemUnit> flightItemList) {
        this.flightItemList = flightItemList;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    @Override
    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSortTypeCd(String sortTypeCd) {
        this.sortTypeCd = sortTypeCd;
    }
}
