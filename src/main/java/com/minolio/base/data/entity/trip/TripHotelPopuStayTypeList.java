/*
 * Holds one stay type entry with its id, name, display order, links and two flags, all as strings
 * with getters only.
 */
package com.minolio.base.data.entity.trip;

public class TripHotelPopuStayTypeList {

    private String chkYn;
    /**
     * Display order is text, so sorting it as strings puts "10" before "9".
     */
    private String dispOrdr;
    private String linkUrl;
    private String linkYn;
    private String nextUrl;
    private String typeId;
    private String typeNm;

    public String getChkYn() {
        return chkYn;
    }

    public String getDispOrdr() {
        return dispOrdr;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLinkYn() {
        return linkYn;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeNm() {
        return typeNm;
    }
}
