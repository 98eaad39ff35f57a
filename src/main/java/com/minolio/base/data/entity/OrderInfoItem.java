/*
 * One order line with item identity, category, currency text, and integer quantity and amounts.
 * Values are stored as given; nothing here computes rlordAmt from ordAmt and dcAmt or checks them
 * against each other. The only derived value is the name from getItemNm.
 */
package com.minolio.base.data.entity;

public class OrderInfoItem {
    String category, itemId, itemNm, krw, ordNo;
    /**
     * Plain int fields, so each amount defaults to 0 when never set and is limited to the int
     * range.
     */
    int ordQty, ordAmt, dcAmt, rlordAmt;

    public String getCategory() {
        return category;
    }

    public int getDcAmt() {
        return dcAmt;
    }

    public String getItemId() {
        return itemId;
    }

    /**
     * Turns each "&amp;" back into "&", e.g. "A &amp; B" becomes "A & B"; other entities are left
     * as is. itemNm must be set, since a null name throws NullPointerException.
     */
    public String getItemNm() {
        return itemNm.replaceAll("&amp;", "&");
    }

    public String getKrw() {
        return krw;
    }

    public int getOrdAmt() {
        return ordAmt;
    }

    public String getOrdNo() {
        return ordNo;
    }

    public int getOrdQty() {
        return ordQty;
    }

    public int getRlordAmt() {
        return rlordAmt;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDcAmt(int dcAmt) {
        this.dcAmt = dcAmt;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemNm(String itemNm) {
        this.itemNm = itemNm;
    }

    public void setKrw(String krw) {
        this.krw = krw;
    }

    public void setOrdAmt(int ordAmt) {
        this.ordAmt = ordAmt;
    }

    public void setOrdNo(String ordNo) {
        this.ordNo = ordNo;
    }

    public void setOrdQty(int ordQty) {
        this.ordQty = ordQty;
    }

    public void setRlordAmt(int rlordAmt) {
        this.rlordAmt = rlordAmt;
    }
}
