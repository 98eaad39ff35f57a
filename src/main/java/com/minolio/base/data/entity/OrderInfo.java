/*
 * Order summary holding a member division code, a first-order flag, the order's line items and a
 * payment amount. paymtAmt is a float that defaults to 0, and mbrspMbrDivCd and orderFirstYn have
 * getters but no setters.
 */
package com.minolio.base.data.entity;

import java.util.ArrayList;

public class OrderInfo {
    String mbrspMbrDivCd;
    ArrayList<OrderInfoItem> ordItemList;
    String orderFirstYn;
    float paymtAmt = 0;

    public String getMbrspMbrDivCd() {
        return mbrspMbrDivCd;
    }

    public ArrayList<OrderInfoItem> getOrdItemList() {
        return ordItemList;
    }

    public String getOrderFirstYn() {
        return orderFirstYn;
    }

    public float getPaymtAmt() {
        return paymtAmt;
    }

    public void setOrdItemList(ArrayList<OrderInfoItem> ordItemList) {
        this.ordItemList = ordItemList;
    }

    public void setPaymtAmt(float paymtAmt) {
        this.paymtAmt = paymtAmt;
    }
}
