/*
 * Entity extending BannerList with shpgMgz identifiers, names and codes, an extra image,
 * replacement text, offlineStrNm and a link. It overrides no image or link getter from BannerList,
 * so addImgFileNm1 and link are read only through their own getters. Each attention-related getter
 * passes this instance to AttnFields.
 */
package com.minolio.base.data.entity.starfield;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;

import unnamed.AttnFields;

public class SpecialShopList extends BannerList {
    String shpgMgzId;
    String shpgMgzNm;
    String shpgMgzGrpCd;
    String shpgMgzDispDtlCd;
    String shpgMgzContentGrpNm;
    String addImgFileNm1;
    String addBanrRplcTextNm1;
    String offlineStrNm;
    /**
     * Has no BannerList counterpart here; only getLink returns it.
     */
    String link;

    public String getShpgMgzId() {
        return shpgMgzId;
    }

    public String getShpgMgzNm() {
        return shpgMgzNm;
    }

    public String getShpgMgzGrpCd() {
        return shpgMgzGrpCd;
    }

    public String getShpgMgzDispDtlCd() {
        return shpgMgzDispDtlCd;
    }

    public String getShpgMgzContentGrpNm() {
        return shpgMgzContentGrpNm;
    }

    public String getAddImgFileNm1() {
        return addImgFileNm1;
    }

    public String getAddBanrRplcTextNm1() {
        return addBanrRplcTextNm1;
    }

    public String getOfflineStrNm() {
        return offlineStrNm;
    }

    public String getLink() {
        return link;
    }

    public void setShpgMgzId(String shpgMgzId) {
        this.shpgMgzId = shpgMgzId;
    }

    public void setShpgMgzNm(String shpgMgzNm) {
        this.shpgMgzNm = shpgMgzNm;
    }

    public void setShpgMgzGrpCd(String shpgMgzGrpCd) {
        this.shpgMgzGrpCd = shpgMgzGrpCd;
    }

    public void setShpgMgzDispDtlCd(String shpgMgzDispDtlCd) {
        this.shpgMgzDispDtlCd = shpgMgzDispDtlCd;
    }

    public void setShpgMgzContentGrpNm(String shpgMgzContentGrpNm) {
        this.shpgMgzContentGrpNm = shpgMgzContentGrpNm;
    }

    /**
     * The parameter name drops the trailing 1, but the setter writes addImgFileNm1.
     */
    public void setAddImgFileNm1(String addImgFileNm) {
        this.addImgFileNm1 = addImgFileNm;
    }

    /**
     * Likewise writes addBanrRplcTextNm1 despite the shorter parameter name.
     */
    public void setAddBanrRplcTextNm1(String addBanrRplcTextNm) {
        this.addBanrRplcTextNm1 = addBanrRplcTextNm;
    }

    public void setOfflineStrNm(String offlineStrNm) {
        this.offlineStrNm = offlineStrNm;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Delegates to AttnFields with this instance; the six attention overrides below follow the
     * same form.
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
