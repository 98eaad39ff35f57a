/*
 * Serializable holder for mall information strings: site name, trip info, usafe and consumer
 * dispute texts and links, and business info, plus lists of CsTel and CsEmail entries, each tied
 * to a siteNo. Every getter returns its field unchanged except getTripInfo, which maps null or
 * empty to "". Several fields have no setter, including companyLink, partnerLink, ttouText,
 * ttouLink, usafeLink, usafeLinkText, consumerDisputeText and consumerDisputeLink, so only code
 * that writes the fields directly can fill them.
 */
package com.minolio.base.data.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class MallInfoSsgMap implements Serializable {
    String text, siteNm, tripInfo, usafeNm, csEmailLnkdUrl, businessInfo, businessInfoLnkdUrl, usafeTitle, usafeText, consumerDisputeText, consumerDisputeLink;
    private String companyLink, partnerLink;
    private String ttouText;
    private String ttouLink;
    private String usafeLink, usafeLinkText;
    /**
     * Each entry pairs an email address with a siteNo; nothing here checks the list for duplicates
     * or null entries.
     */
    ArrayList<CsEmail> csEmail;
    ArrayList<CsTel> csTel;
    String usafeLnkdUrl;

    /**
     * Being a non-static inner class, each CsTel holds a reference to its enclosing
     * MallInfoSsgMap, and Java serialization writes that outer object along with it. It has no
     * setters, so its fields stay null unless written directly. CsEmail below works the same way.
     */
    public class CsTel implements Serializable {
        String siteNo, telNo;

        public String getSiteNo() {
            return siteNo;
        }

        public String getTelNo() {
            return telNo;
        }
    }

    public class CsEmail implements Serializable {
        String siteNo, emailAddr;

        public String getEmailAddr() {
            return emailAddr;
        }

        public String getSiteNo() {
            return siteNo;
        }
    }

    public String getBusinessInfo() {
        return businessInfo;
    }

    public String getBusinessInfoLnkdUrl() {
        return businessInfoLnkdUrl;
    }

    public String getCompanyLink() {
        return this.companyLink;
    }

    public String getConsumerDisputeLink() {
        return consumerDisputeLink;
    }

    public String getConsumerDisputeText() {
        return consumerDisputeText;
    }

    public ArrayList<CsEmail> getCsEmail() {
        return csEmail;
    }

    public String getCsEmailLnkdUrl() {
        return csEmailLnkdUrl;
    }

    public ArrayList<CsTel> getCsTel() {
        return csTel;
    }

    public String getPartnerLink() {
        return this.partnerLink;
    }

    public String getSiteNm() {
        return siteNm;
    }

    public String getText() {
        return text;
    }

    public String getTripInfo() {
        // Never returns null: both null and "" come back as "", so callers can use the result
        // without a null check.
        if (TextUtils.isEmpty(tripInfo)) return "";
        else return tripInfo;
    }

    public String getTtouLink() {
        return this.ttouLink;
    }

    public String getTtouText() {
        return this.ttouText;
    }

    public String getUsafeLink() {
        return usafeLink;
    }

    public String getUsafeLinkText() {
        return usafeLinkText;
    }

    public String getUsafeLnkdUrl() {
        return usafeLnkdUrl;
    }

    public String getUsafeNm() {
        return usafeNm;
    }

    public String getUsafeText() {
        return usafeText;
    }

    public String getUsafeTitle() {
        return usafeTitle;
    }

    public void setBusinessInfo(String businessInfo) {
        this.businessInfo = businessInfo;
    }

    public void setBusinessInfoLnkdUrl(String businessInfoLnkdUrl) {
        this.businessInfoLnkdUrl = businessInfoLnkdUrl;
    }

    public void setCsEmail(ArrayList<CsEmail> csEmail) {
        this.csEmail = csEmail;
    }

    public void setCsEmailLnkdUrl(String csEmailLnkdUrl) {
        this.csEmailLnkdUrl = csEmailLnkdUrl;
    }

    public void setCsTel(ArrayList<CsTel> csTel) {
        this.csTel = csTel;
    }

    public void setSiteNm(String siteNm) {
        this.siteNm = siteNm;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTripInfo(String tripInfo) {
        this.tripInfo = tripInfo;
    }

    public void setUsafeLnkdUrl(String usafeLnkdUrl) {
        this.usafeLnkdUrl = usafeLnkdUrl;
    }

    public void setUsafeNm(String usafeNm) {
        this.usafeNm = usafeNm;
    }

    public void setUsafeText(String usafeText) {
        this.usafeText = usafeText;
    }

    public void setUsafeTitle(String usafeTitle) {
        this.usafeTitle = usafeTitle;
    }
}
