/*
 * Four read-only ad identifiers kept as text; no member here sets or checks them, so each is
 * whatever parsing supplied, or null when its key is absent.
 */
package com.minolio.base.data.entity.common.catalog;

/**
 * Advert ids of a unit, as the ad server assigned them.
 */
public class AdInfo {
    String advertAcctId;
    String advertBidId;
    String advertBilngTypeCd;
    String advertkindcd;

    public String getAdvertAcctId() {
        return advertAcctId;
    }

    public String getAdvertBidId() {
        return advertBidId;
    }

    public String getAdvertBilngTypeCd() {
        return advertBilngTypeCd;
    }

    public String getAdvertkindcd() {
        return advertkindcd;
    }
}
