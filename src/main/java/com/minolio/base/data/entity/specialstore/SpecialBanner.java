/*
 * A banner entry built on BannerList that routes each attention-related getter to the matching
 * static helper on AttnFields, passing itself. Those values therefore come from the helper's
 * logic, not from fields declared here.
 */
package com.minolio.base.data.entity.specialstore;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;

import unnamed.AttnFields;

public class SpecialBanner extends BannerList {

    /**
     * Writes the id field inherited from BannerList directly, so that field must stay visible to
     * subclasses.
     */
    public void setId(String id) {
        this.id = id;
    }

    @Nullable
    @Override
    public String getAttnDivCd() {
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
        // Unlike the other overrides here, this one is not marked @Nullable, so callers get no
        // nullness hint for it.
        return AttnFields.getNeedAdultCertification(this);
    }

    @Nullable
    @Override
    public String getUItemIdAndSaleStrNo() {
        return AttnFields.getUItemIdAndSaleStrNo(this);
    }
}
