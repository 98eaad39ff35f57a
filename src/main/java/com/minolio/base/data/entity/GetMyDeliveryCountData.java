/*
 * The count arrives as text inside a nested Data object, so callers must null-check both levels
 * and parse the string.
 */
package com.minolio.base.data.entity;

/**
 * Reply of the delivery count request: data.mbrProgOrdCnt is the count of orders in progress.
 */
public class GetMyDeliveryCountData {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        String mbrProgOrdCnt;

        public String getMbrProgOrdCnt() {
            return mbrProgOrdCnt;
        }
    }
}
