/*
 * Serializable pair of a display-category name and the link URL for that category; both are plain
 * mutable fields that start as null.
 */
package com.minolio.base.data.entity.common.planshopdetail;

import java.io.Serializable;

public class PlanShopCategoryInfo implements Serializable {
    String dispCtgNm;
    String linkUrl;

    public String getDispCtgNm() {
        return dispCtgNm;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setDispCtgNm(String dispCtgNm) {
        this.dispCtgNm = dispCtgNm;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
