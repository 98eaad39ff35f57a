package com.minolio.base.data.entity.outlet;

import java.util.ArrayList;

/**
 * 이달의 특가 아울렛 :: 알파벳 초성 별 브랜드 아이템 간의 관계 데이터
 */
public class BrandInitialList {

    /** 알파벳 이름(카테고리 이름)			**/
    String initial;
    /**
     * Brands grouped under this initial. They use the same OutletBrandList type as the best brand
     * list.
     */
    ArrayList<OutletBrandList> brandList;


    public ArrayList<OutletBrandList> getBrandList() {
        return brandList;
    }

    public String getInitial() {
        return initial;
    }

    public void setBrandList(ArrayList<OutletBrandList> brandList) {
        this.brandList = brandList;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }
}
