/*
 * Describes one order entry: item name, site number, status name and content, an additional item
 * count and a list of status strings, all stored as given.
 */
package com.minolio.base.data.entity.widget;

import java.util.ArrayList;

public class OrderPecnList {
    /**
     * addtItemCnt is held as a String, so any numeric use needs parsing by the caller.
     */
    String addtItemCnt;
    String itemNm;
    String ordStatCntt;
    /**
     * This ordStatList holds plain strings, unlike the OrderPecn field of the same name, which
     * holds OrderPecnList objects.
     */
    ArrayList<String> ordStatList;
    String ordStatNm;
    String siteNo;

    public String getAddtItemCnt() {
        return addtItemCnt;
    }

    public String getItemNm() {
        return itemNm;
    }

    public String getOrdStatCntt() {
        return ordStatCntt;
    }

    public ArrayList<String> getOrdStatList() {
        return ordStatList;
    }

    public String getOrdStatNm() {
        return ordStatNm;
    }

    public String getSiteNo() {
        return siteNo;
    }

    public void setAddtItemCnt(String addtItemCnt) {
        this.addtItemCnt = addtItemCnt;
    }

    public void setItemNm(String itemNm) {
        this.itemNm = itemNm;
    }

    public void setOrdStatCntt(String ordStatCntt) {
        this.ordStatCntt = ordStatCntt;
    }

    public void setOrdStatList(ArrayList<String> ordStatList) {
        this.ordStatList = ordStatList;
    }

    public void setOrdStatNm(String ordStatNm) {
        this.ordStatNm = ordStatNm;
    }

    public void setSiteNo(String siteNo) {
        this.siteNo = siteNo;
    }
}
