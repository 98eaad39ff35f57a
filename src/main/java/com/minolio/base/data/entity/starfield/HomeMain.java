/*
 * Main home image entity fitted to the BannerList contract. getImgFileNm returns img, the same
 * value as getImg. Every attention-related getter passes this instance to AttnFields.
 */
package com.minolio.base.data.entity.starfield;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;

import unnamed.AttnFields;

public class HomeMain extends BannerList {
    String img;

    public String getImg() {
        return img;
    }

    /**
     * Overridden so BannerList consumers receive img; setImg therefore changes the displayed
     * image.
     */
    @Override
    public String getImgFileNm() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Delegates to AttnFields with this instance; the remaining attention overrides follow the
     * same pattern.
     */
    @Override
    public String getNeedAdultCertification() {
        return AttnFields.getNeedAdultCertification(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo1() {
        return AttnFields.getAttnTgtIdnfNo1(this);
    }

    @Nullable
    @Override
    public String getUItemIdAndSaleStrNo() {
        return AttnFields.getUItemIdAndSaleStrNo(this);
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

    @Nullable
    @Override
    public String getAttnDivDtlCd() {
        return AttnFields.getAttnDivDtlCd(this);
    }

    @Nullable
    @Override
    public String getAttnDivCd() {
        return AttnFields.getAttnDivCd(this);
    }
}
