package com.minolio.base.data.entity.trip;

/**
 * A hotel search kept as recent: its target (city, hotel or area), check-in and check-out dates
 * (date and as shown, and the nights between), rooms' guests and its search URL.
 */
public class HotelSearchInfo {
    String cityId = "";
    String targetNm = "";
    String targetId = "";
    String targetType = "";
    String checkInDate = "";
    String checkInDateStr = "";
    String checkOutDate = "";
    String checkOutDateStr = "";
    String dateDiffStr = "";
    String adultQuantity = "";
    String childQuantity = "";
    String childAge = "";
    String searchUrl = "";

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

    public String getSearchUrl() {
        return searchUrl;
    }

    public void setSearchUrl(String searchUrl) {
        this.searchUrl = searchUrl;
    }
}
