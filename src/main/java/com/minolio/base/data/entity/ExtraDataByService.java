/*
 * Serializable holder of eight String values, set one by one through setters and read back through
 * getters. Every getter except the salestrNo one turns null into an empty string via getString.
 */
package com.minolio.base.data.entity;

import java.io.Serializable;

public class ExtraDataByService implements Serializable {
    String salestrNo;
    String siteNo;
    String searchFail;
    String sellprc;
    String bestAmt;
    String dispCtgId;
    String stdCtgId;
    String brandId;

    public String getBestAmt() {
        return getString(bestAmt);
    }

    public String getBrandId() {
        return getString(brandId);
    }

    public String getDispCtgId() {
        return getString(dispCtgId);
    }

    /**
     * Unlike the other getters, returns the raw field, so a caller gets null here if setSalestrNo
     * was never called or was passed null.
     */
    public String getSalestrNo() {
        return salestrNo;
    }

    public String getSearchFail() {
        return getString(searchFail);
    }

    public String getSellprc() {
        return getString(sellprc);
    }

    public String getSiteNo() {
        return getString(siteNo);
    }

    public String getStdCtgId() {
        return getString(stdCtgId);
    }

    /**
     * Null-to-empty helper shared by the getters. A non-null value, empty or not, comes back
     * unchanged: null gives "" and "0" gives "0".
     */
    public String getString(String string){
        return string == null ? "" : string;
    }

    public void setBestAmt(String bestAmt) {
        this.bestAmt = bestAmt;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setDispCtgId(String dispCtgId) {
        this.dispCtgId = dispCtgId;
    }

    public void setSalestrNo(String salestrNo) {
        this.salestrNo = salestrNo;
    }

    public void setSearchFail(String searchFail) {
        this.searchFail = searchFail;
    }

    public void setSellprc(String sellprc) {
        this.sellprc = sellprc;
    }

    public void setSiteNo(String siteNo) {
        this.siteNo = siteNo;
    }

    public void setStdCtgId(String stdCtgId) {
        this.stdCtgId = stdCtgId;
    }
}
