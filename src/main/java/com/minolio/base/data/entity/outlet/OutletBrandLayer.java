/*
 * Holds the outlet brand layer: a flat list of featured brands and a list of groups, each
 * BrandInitialList pairing an initial with its own brands.
 */
package com.minolio.base.data.entity.outlet;

import java.util.ArrayList;

/**
 * 이달의 특가 아울렛 :: 초성별 검색 대표 브랜드 및 일반 브랜드 데이터
 */
public class OutletBrandLayer {

    ArrayList<OutletBrandList> bestBrandList;
    /**
     * Nothing in this class keeps the featured list and the grouped lists in step.
     */
    ArrayList<BrandInitialList> initialBrandList;

    public ArrayList<OutletBrandList> getBestBrandList() {
        return bestBrandList;
    }

    public ArrayList<BrandInitialList> getInitialBrandList() {
        return initialBrandList;
    }

    public void setBestBrandList(ArrayList<OutletBrandList> bestBrandList) {
        this.bestBrandList = bestBrandList;
    }

    public void setInitialBrandList(ArrayList<BrandInitialList> initialBrandList) {
        this.initialBrandList = initialBrandList;
    }
}
