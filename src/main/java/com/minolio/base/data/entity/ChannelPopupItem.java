/*
 * Mutable holder for one channel popup: its title, image file name, link type, link URL and a
 * cookie name. All are strings with plain getters and setters and no checks, so any of them may be
 * null.
 */
package com.minolio.base.data.entity;

public class ChannelPopupItem {

    String cookieNm;
    String imgFileNm;
    String lnkdType;
    String lnkdUrl;
    String title;

    public String getCookieNm() {
        return cookieNm;
    }

    public String getImgFileNm() {
        return imgFileNm;
    }

    public String getLnkdType() {
        return lnkdType;
    }

    public String getLnkdUrl() {
        return lnkdUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setCookieNm(String cookieNm) {
        this.cookieNm = cookieNm;
    }

    public void setImgFileNm(String imgFileNm) {
        this.imgFileNm = imgFileNm;
    }

    public void setLnkdType(String lnkdType) {
        this.lnkdType = lnkdType;
    }

    public void setLnkdUrl(String lnkdUrl) {
        this.lnkdUrl = lnkdUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
