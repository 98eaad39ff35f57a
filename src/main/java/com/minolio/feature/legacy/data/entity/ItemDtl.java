/*
 * Holds one product list's filter data: each filter's choices as a list, plus the list's lowest
 * and highest price, all read through plain getters. Nothing here assigns the fields, so each
 * stays null until filled from outside, and callers must allow for a null list.
 */
package com.minolio.feature.legacy.data.entity;

import java.util.List;

/**
 * The filter data of a product list (its LNB): the malls, categories, brands, benefits and price
 * ranges that its products offer, and its lowest and highest price.
 */
public class ItemDtl {
    List<FilterList> mallFilterList;
    List<CategoryRecommandFilter> recomDispCategoryList;
    List<CategoryFilter> categoryFilterList;
    List<FilterList> brandFilterList;
    List<FilterList> benefitFilterList;
    List<PriceGroupFilter> priceFilterList;
    /**
     * The price bounds are text, so callers must parse them before any comparison.
     */
    String minPrc;
    String maxPrc;

    public List<FilterList> getMallFilterList() {
        return mallFilterList;
    }

    public List<CategoryRecommandFilter> getRecomDispCategoryList() {
        return recomDispCategoryList;
    }

    public List<CategoryFilter> getCategoryFilterList() {
        return categoryFilterList;
    }

    public List<FilterList> getBrandFilterList() {
        return brandFilterList;
    }

    public List<FilterList> getBenefitFilterList() {
        return benefitFilterList;
    }

    public List<PriceGroupFilter> getPriceFilterList() {
        return priceFilterList;
    }

    public String getMinPrc() {
        return minPrc;
    }

    public String getMaxPrc() {
        return maxPrc;
    }
}
