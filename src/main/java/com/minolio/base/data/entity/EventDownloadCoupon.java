/*
 * Result subtype that adds one CouponStatus payload, read and replaced through a plain getter and
 * setter.
 */
package com.minolio.base.data.entity;

import com.minolio.base.data.entity.result.Result;

public class EventDownloadCoupon extends Result {
    CouponStatus data;

    public CouponStatus getData() {
        return data;
    }

    public void setData(CouponStatus data) {
        this.data = data;
    }
}
