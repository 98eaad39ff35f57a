/*
 * Like target that describes itself: getLikeInfo returns this object. Every field starts as an
 * empty string except the combined item/store value, which starts as "00000". The like id and like
 * site number are read from attnTgtIdnfNo1 and siteNo. The adult-certification and combined
 * item/store getters are computed by AttnFields from this object.
 */
package com.minolio.base.data.entity.like;

import androidx.annotation.Nullable;

import unnamed.AttnFields;
import unnamed.LikeTarget;

public class LikeInfo implements LikeTarget {
    String attnDivCd = "";

    /**
     * No setter exists here, so this stays "" unless code in the same package assigns it.
     */
    String attnDivDtlCd = "";

    String siteNo = "";

    String attnTgtIdnfNo1 = "";

    String attnTgtIdnfNo2 = "";

    String infloSiteNo = "";

    /**
     * Default used until setUitemIdAndSalestrNo replaces it.
     */
    String uitemIdAndSalestrNo = "00000";

    @Override
    public String getAttnDivCd() {
        return attnDivCd;
    }

    @Override
    public String getAttnDivDtlCd() {
        return attnDivDtlCd;
    }

    @Override
    public String getAttnTgtIdnfNo1() {
        return attnTgtIdnfNo1;
    }

    @Override
    public String getAttnTgtIdnfNo2() {
        return attnTgtIdnfNo2;
    }

    @Override
    public String getInfloSiteNo() {
        return infloSiteNo;
    }

    @Override
    public String getLikeId() {
        return attnTgtIdnfNo1; // likeId maps to attnTgtIdnfNo1
    }

    @Nullable
    @Override
    public LikeInfo getLikeInfo() {
        return this;
    }

    @Override
    public String getLikeSiteNo() {
        return siteNo; // likeSiteNo maps to siteNo
    }

    @Override
    public String getNeedAdultCertification() {
        return AttnFields.getNeedAdultCertification(this);
    }

    public String getSiteNo() {
        return siteNo;
    }

    @Nullable
    @Override
    public String getUItemIdAndSaleStrNo() {
        // Differs from getUitemIdAndSalestrNo below: this interface method returns what AttnFields
        // computes and may be null, while the other returns the raw field.
        return AttnFields.getUItemIdAndSaleStrNo(this);
    }

    public String getUitemIdAndSalestrNo() {
        return uitemIdAndSalestrNo;
    }

    public void setAttnDivCd(String attnDivCd) {
        this.attnDivCd = attnDivCd;
    }

    public void setAttnTgtIdnfNo1(String attnTgtIdnfNo1) {
        this.attnTgtIdnfNo1 = attnTgtIdnfNo1;
    }

    public void setAttnTgtIdnfNo2(String attnTgtIdnfNo2) {
        this.attnTgtIdnfNo2 = attnTgtIdnfNo2;
    }

    public void setInfloSiteNo(String infloSiteNo) {
        this.infloSiteNo = infloSiteNo;
    }

    public void setSiteNo(String siteNo) {
        this.siteNo = siteNo;
    }

    public void setUitemIdAndSalestrNo(String uitemIdAndSalestrNo) {
        this.uitemIdAndSalestrNo = uitemIdAndSalestrNo;
    }
}
