/*
 * Holds two strings that are handed out as they are; only the free-shipping amount has a setter.
 * The amount stays a string and nothing here parses it.
 */
package com.minolio.feature.legacy.data.entity;

/** A bundle's delivery: the seller that ships it and the amount from which it ships free. */
public class BundleInfo {
    String venNm;
    String shppcstStrtCritnAmt;

    public String getVenNm() {
        return venNm;
    }

    public String getShppcstStrtCritnAmt() {
        return shppcstStrtCritnAmt;
    }

    public void setShppcstStrtCritnAmt(String shppcstStrtCritnAmt) {
        this.shppcstStrtCritnAmt = shppcstStrtCritnAmt;
    }
}
