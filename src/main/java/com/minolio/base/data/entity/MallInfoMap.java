/*
 * Serializable holder of nine strings. Three of them pair a value with a link url: businessInfo
 * with businessInfoLnkdUrl, csEmail with csEmailLnkdUrl, and usafeNm with usafeLnkdUrl. Every
 * field has a plain getter and setter. Nothing checks that both halves of a pair are filled, so
 * one may be null while the other is set.
 */
package com.minolio.base.data.entity;

import java.io.Serializable;

public class MallInfoMap implements Serializable
{
    String businessInfo;
    String businessInfoLnkdUrl;
    /**
     * Stored as given; no format check is made on this address or on csTel.
     */
    String csEmail;
    String csEmailLnkdUrl;
    String csTel;
    String siteNm;
    /**
     * text and siteNm are free strings that this class never inspects or trims.
     */
    String text;
    String usafeLnkdUrl;
    String usafeNm;

    public String getBusinessInfo() {
        return this.businessInfo;
    }

    public String getBusinessInfoLnkdUrl() {
        return this.businessInfoLnkdUrl;
    }

    public String getCsEmail() {
        return this.csEmail;
    }

    public String getCsEmailLnkdUrl() {
        return this.csEmailLnkdUrl;
    }

    public String getCsTel() {
        return this.csTel;
    }

    public String getSiteNm() {
        return this.siteNm;
    }

    public String getText() {
        return this.text;
    }

    public String getUsafeLnkdUrl() {
        return this.usafeLnkdUrl;
    }

    public String getUsafeNm() {
        return this.usafeNm;
    }

    public void setBusinessInfo(String businessInfo) {
        this.businessInfo = businessInfo;
    }

    public void setBusinessInfoLnkdUrl(String businessInfoLnkdUrl) {
        this.businessInfoLnkdUrl = businessInfoLnkdUrl;
    }

    public void setCsEmail(String csEmail) {
        this.csEmail = csEmail;
    }

    public void setCsEmailLnkdUrl(String csEmailLnkdUrl) {
        this.csEmailLnkdUrl = csEmailLnkdUrl;
    }

    public void setCsTel(String csTel) {
        this.csTel = csTel;
    }

    public void setSiteNm(String siteNm) {
        this.siteNm = siteNm;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUsafeLnkdUrl(String usafeLnkdUrl) {
        this.usafeLnkdUrl = usafeLnkdUrl;
    }

    public void setUsafeNm(String usafeNm) {
        this.usafeNm = usafeNm;
    }
}
