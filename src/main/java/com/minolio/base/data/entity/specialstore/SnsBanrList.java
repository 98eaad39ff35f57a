/*
 * Extends a banner entry with a type string, routes attention getters to shared AttnFields helpers
 * and builds its image path from the type.
 */
package com.minolio.base.data.entity.specialstore;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;

import unnamed.AttnFields;
import unnamed.CommonMenuManager;

public class SnsBanrList extends BannerList {
    public String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    @Nullable
    public String getAttnTgtIdnfNo1() {
        // Attention getters hand this object to the matching static AttnFields helper rather than
        // reading fields here.
        return AttnFields.getAttnTgtIdnfNo1(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo2() {
        return AttnFields.getAttnTgtIdnfNo2(this);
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
    public String getInfloSiteNo() {
        return AttnFields.getInfloSiteNo(this);
    }

    @Nullable
    @Override
    public String getUItemIdAndSaleStrNo() {
        return AttnFields.getUItemIdAndSaleStrNo(this);
    }

    @Override
    public String getNeedAdultCertification() {
        return AttnFields.getNeedAdultCertification(this);
    }

    @Override
    public String getImgFileNm() {
        // Without static data there is no CDN domain, so an empty name is returned.
        if(CommonMenuManager.getStaticData()==null) return "";
        // For domain D and type x the result is Dcomm/sns/x.png; nothing is inserted before comm,
        // so D must end with a slash.
        return CommonMenuManager.getStaticData().getAppCdnDomain()+"comm/sns/"+type+".png";
    }
}
