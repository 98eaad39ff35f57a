/*
 * BannerList variant that takes its title from maiTitleNm1. Each attention-related getter passes
 * this object to the matching AttnFields helper, and setId writes the id field inherited from
 * BannerList.
 */
package com.minolio.base.data.entity;

import androidx.annotation.Nullable;

import unnamed.AttnFields;

/**
 * 추천 배너 정보
 */
public class RecommendBannerList extends BannerList {

    /**
     * Returns the inherited maiTitleNm1 field in place of BannerList's own title.
     */
    @Override
    public String getTitle() {
        return maiTitleNm1;
    }

    @Nullable
    @Override
    public String getAttnDivCd() {
        // Java picks an overload by the argument's compile-time type, so passing this as a
        // RecommendBannerList selects an AttnFields overload for that type if one exists, or else
        // one for a supertype; the getters below follow the same rule.
        return AttnFields.getAttnDivCd(this);
    }

    @Nullable
    @Override
    public String getAttnDivDtlCd() {
        return AttnFields.getAttnDivDtlCd(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo1() {
        return AttnFields.getAttnTgtIdnfNo1(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo2() {
        return AttnFields.getAttnTgtIdnfNo2(this);
    }

    @Nullable
    @Override
    public String getInfloSiteNo() {
        return AttnFields.getInfloSiteNo(this);
    }

    @Override
    public String getNeedAdultCertification() {
        return AttnFields.getNeedAdultCertification(this);
    }

    @Nullable
    @Override
    public String getUItemIdAndSaleStrNo() {
        return AttnFields.getUItemIdAndSaleStrNo(this);
    }

    public void setId(String id) {
        this.id = id;
    }
}
