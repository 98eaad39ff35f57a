/*
 * Represents an outlet brand entry that extends Brand and is shown as a tab item. The tracking
 * getters each hand this object to AttnFields. The tab methods map the brand name, image file,
 * brand id and the type field onto TabItemData.
 */
package com.minolio.base.data.entity.outlet;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.siv.Brand;

import unnamed.AttnFields;
import unnamed.TabItemData;

/**
 * 이달의 특가 아울렛 :: 초성별 검색 대표 브랜드 및 일반 브랜드 단위 데이터
 */
public class OutletBrandList extends Brand implements TabItemData {

    /**
     * 영역설정 정보
     **/
    String type;

    /**
     * Tracking values come from AttnFields given this instance, and each may be null, as
     * annotated.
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

    @Override
    public String getNeedAdultCertification() {
        return AttnFields.getNeedAdultCertification(this);
    }

    public String getType() {
        return type;
    }

    /**
     * This and getTabItemNm both return the brand name, so a change to getBrandNm changes both.
     */
    @Override
    public String getPrimaryReactingTailName() {
        return getBrandNm();
    }

    @Override
    public String getTabImageRes() {
        return imgFileNm;
    }

    @Override
    public String getTabItemNm() {
        return getBrandNm();
    }

    /**
     * The tab type is the same type field that getType returns.
     */
    @Override
    public String getTabType() {
        return type;
    }

    @Override
    public String getTabItemId() {
        return getBrandId();
    }
}
