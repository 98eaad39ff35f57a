/*
 * Holds a hotel search's conditions as plain String fields, each with a getter and setter and no
 * checks between them. Numbers such as the room count are kept as text too, so callers parse them,
 * and an unset one reads as "". HotelSearchInfo sits in another package and extends this class, so
 * it reaches these package-access fields only through the accessors.
 */
package com.minolio.base.data.entity.trip.flight;

/**
 * The conditions of a trip hotel search: its target (a city, a hotel or "near me"; targetType "0"
 * near, "4" a city), check-in and check-out dates (yyyyMMdd and as shown, and the nights between),
 * and the rooms' guests (comma lists, one entry a room).
 */
public class TripSearchCondition {
    /**
     * Each field starts as an empty string and is never null unless a setter is given null.
     */
    String cityId = "";
    String targetNm = "";
    String targetId = "";
    String targetType = "";
    /**
     * Each date is kept twice, raw and as shown, and no setter updates its partner, so a change
     * must set both.
     */
    String checkInDate = "";
    String checkInDateStr = "";
    String checkOutDate = "";
    String checkOutDateStr = "";
    /**
     * dateDiffStr is stored text, not computed here from the two dates, so changing either date
     * leaves it as it was until it is set again.
     */
    String dateDiffStr = "";
    /**
     * roomCnt is a single value, while the three guest fields below hold one comma entry per room,
     * so their entry counts should match roomCnt; nothing in this class checks that.
     */
    String roomCnt = "";
    String adultQuantity = "";
    String childQuantity = "";
    String childAge = "";

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getTargetNm() {
        return targetNm;
    }

    public void setTargetNm(String targetNm) {
        this.targetNm = targetNm;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public String getCheckInDateStr() {
        return checkInDateStr;
    }

    public void setCheckInDateStr(String checkInDateStr) {
        this.checkInDateStr = checkInDateStr;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public String getCheckOutDateStr() {
        return checkOutDateStr;
    }

    public void setCheckOutDateStr(String checkOutDateStr) {
        this.checkOutDateStr = checkOutDateStr;
    }

    public String getDateDiffStr() {
        return dateDiffStr;
    }

    public void setDateDiffStr(String dateDiffStr) {
        this.dateDiffStr = dateDiffStr;
    }

    public String getRoomCnt() {
        return roomCnt;
    }

    public void setRoomCnt(String roomCnt) {
        this.roomCnt = roomCnt;
    }

    public String getAdultQuantity() {
        return adultQuantity;
    }

    public void setAdultQuantity(String adultQuantity) {
        this.adultQuantity = adultQuantity;
    }

    public String getChildQuantity() {
        return childQuantity;
    }

    public void setChildQuantity(String childQuantity) {
        this.childQuantity = childQuantity;
    }

    public String getChildAge() {
        return childAge;
    }

    public void setChildAge(String childAge) {
        this.childAge = childAge;
    }
}
