/*
 * Tree node for popup data: a name set at construction, an id and a level, and an optional list of
 * child nodes of the same type. The setters return this so calls can be chained, as in new
 * CommonPopupData(name).setDataId(id).setDataLevel(lvl).
 */
package com.minolio.base.data.entity;

import java.util.ArrayList;

public class CommonPopupData {
    String dataName;
    String dataLevel;
    String dataId;
    ArrayList<CommonPopupData> dataChildList;


    public CommonPopupData(String dataName) {
        super();
        this.dataName = dataName;
    }

    /**
     * Null until setDataChildList is called, so a leaf node may return null here.
     */
    public ArrayList<CommonPopupData> getDataChildList() {
        return dataChildList;
    }

    public String getDataId() {
        return dataId;
    }

    public String getDataLevel() {
        return dataLevel;
    }

    public String getDataName() {
        return dataName;
    }

    public CommonPopupData setDataChildList(ArrayList<CommonPopupData> dataChildList) {
        this.dataChildList = dataChildList;
        return this;
    }

    public CommonPopupData setDataId(String dataId) {
        this.dataId = dataId;
        return this;
    }

    public CommonPopupData setDataLevel(String dataLevel) {
        this.dataLevel = dataLevel;
        return this;
    }
}
