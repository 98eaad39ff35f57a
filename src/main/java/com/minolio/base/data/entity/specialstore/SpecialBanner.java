package com.minolio.base.data.entity.specialstore;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;

import unnamed.AttnFields;

/**
 * Banner whose attention and tracking getters all delegate to AttnFields, passing this banner.
 * Every getter except getNeedAdultCertification is marked nullable.
 */
public class SpecialBanner extends BannerList {

    /**
     * Writes the id field inherited from BannerList.
     */
    public void setId(String id) {
        this.id = id;
    }

    @Nullable
    @Override
    public String getAttnDivCd() {
        return AttnFields.attnDivCd(this);
    }

    @Nullable
    @Override
    public String getAttnDivDtlCd() {
        return AttnFields.attnDivDtlCd(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo1() {
        return AttnFields.attnTgtIdnfNo1(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo2() {
        return AttnFields.attnTgtIdnfNo2(this);
    }

    @Nullable
    @Override
    public String getInfloSiteNo() {
        return AttnFields.infloSiteNo(this);
    }

    @Override
    public String getNeedAdultCertification() {
        return AttnFields.needAdultCertification(this);
    }

    @Nullable
    @Override
    public String getUItemIdAndSaleStrNo() {
        return AttnFields.uItemIdAndSaleStrNo(this);
    }
}
