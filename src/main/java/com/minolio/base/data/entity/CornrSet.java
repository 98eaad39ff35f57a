/*
 * Groups a list of CornrSetList and a list of SortList with defaultCd and type strings, all
 * changeable through unchecked setters.
 */
package com.minolio.base.data.entity;

import java.util.ArrayList;

public class CornrSet
{
    String defaultCd;
    ArrayList<CornrSetList> cornrSetList;
    ArrayList<SortList> sortList;
    String type;

    /**
     * defaultCd starts as "" so a fresh object reads empty rather than null. type and both lists
     * stay null until set. setDefaultCd can still store null later.
     */
    public CornrSet() {
        this.defaultCd = "";
    }

    public ArrayList<CornrSetList> getCornrSetList() {
        return this.cornrSetList;
    }

    public String getDefaultCd() {
        return this.defaultCd;
    }

    public ArrayList<SortList> getSortList() {
        return this.sortList;
    }

    public String getType() {
        return this.type;
    }

    public void setCornrSetList(ArrayList<CornrSetList> cornrSetList) {
        this.cornrSetList = cornrSetList;
    }

    public void setDefaultCd(String defaultCd) {
        this.defaultCd = defaultCd;
    }

    public void setSortList(ArrayList<SortList> sortList) {
        this.sortList = sortList;
    }

    public void setType(String type) {
        this.type = type;
    }
}
