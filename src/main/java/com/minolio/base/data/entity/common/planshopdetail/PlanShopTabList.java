package com.minolio.base.data.entity.common.planshopdetail;

/**
 * One plan shop tab: an area code and its display name. Both are plain strings with no defaults.
 */
public class PlanShopTabList {
    /**
     * 영역구분코드 ( B : 기존 best 영역 / T : 사은품 영역 / G : 그룹 영역 / PD : price down 영역 / SV : 시즌타임 / S : 스페셜 추천 / TIME : 타임 )
     **/
    String cornrSetDivCd;
    String name;

    public String getCornrSetDivCd() {
        return cornrSetDivCd;
    }

    public String getName() {
        return name;
    }

    public void setCornrSetDivCd(String cornrSetDivCd) {
        this.cornrSetDivCd = cornrSetDivCd;
    }

    public void setName(String name) {
        this.name = name;
    }
}
