/*
 * Holds one page of corner items: a plain item list, a deal item list, a has-next flag, a page
 * size and an area code. hasNext and pageSize are strings, so callers must compare or parse them.
 */
package com.minolio.base.data.entity;

import java.util.ArrayList;

public class CornrItemList {
    String hasNext;
    String pageSize;
    String tareaCd;
    ArrayList<ItemUnit> itemList;
    ArrayList<DealItemUnit> dealItemList;

    /**
     * dealItemList has a getter but no setter in this class.
     */
    public ArrayList<DealItemUnit> getDealItemList() {
        return dealItemList;
    }

    public String getHasNext() {
        return hasNext;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getTareaCd() {
        return tareaCd;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public void setItemList(ArrayList<ItemUnit> itemList) {
        this.itemList = itemList;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setTareaCd(String tareaCd) {
        this.tareaCd = tareaCd;
    }

}
