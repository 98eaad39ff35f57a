/*
 * Same shape as the delivery count reply: rsvtCnt is text under a nested data object, and either
 * level may be null.
 */
package com.minolio.base.data.entity;

/**
 * Reply of the trip reservation count request: data.rsvtCnt is the reservation count.
 */
public class GetMyTripReservationCountData {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        String rsvtCnt;

        public String getRsvtCnt() {
            return rsvtCnt;
        }
    }
}
