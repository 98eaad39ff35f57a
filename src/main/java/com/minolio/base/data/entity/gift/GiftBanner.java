package com.minolio.base.data.entity.gift;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;

import unnamed.AttnFields;

/**
 * 기획전(상품권) :: 배너 정보(서클 형태의 카테고리 아이콘)
 */
public class GiftBanner extends BannerList {

    String cornrCmptTgtId;

    /**
     * Each tracking getter here overrides BannerList and passes this banner to AttnFields.
     * Results may be null, as annotated.
     */
    @Override
    @Nullable
    public String getAttnDivCd() {
        return AttnFields.getAttnDivCd(this);
    }

    @Override
    @Nullable
    public String getInfloSiteNo() {
        return AttnFields.getInfloSiteNo(this);
    }

    @Override
    @Nullable
    public String getAttnDivDtlCd() {
        return AttnFields.getAttnDivDtlCd(this);
    }

    @Override
    @Nullable
    public String getAttnTgtIdnfNo1() {
        return AttnFields.getAttnTgtIdnfNo1(this);
    }

    @Override
    @Nullable
    public String getAttnTgtIdnfNo2() {
        return AttnFields.getAttnTgtIdnfNo2(this);
    }


    @Override
    @Nullable
    public String getUItemIdAndSaleStrNo() {
        return AttnFields.getUItemIdAndSaleStrNo(this);
    }

    /**
     * 카테고리 아이템 ID
     */
    public String getCornrCmptTgtId() {
        return cornrCmptTgtId;
    }

    /**
     * Not marked Nullable, unlike the other tracking getters, though it also only delegates to the
     * helper.
     */
    @Override
    public String getNeedAdultCertification() {
        return AttnFields.getNeedAdultCertification(this);
    }
}
