/*
 * Serializable pair of a brand name and the link URL for that brand; both are plain mutable fields
 * that start as null.
 */
package com.minolio.base.data.entity.common.planshopdetail;

import java.io.Serializable;

public class PlanShopBrandInfo implements Serializable {
    String brandNm;
    String linkUrl;

    public String getBrandNm() {
        return brandNm;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setBrandNm(String brandNm) {
        this.brandNm = brandNm;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
