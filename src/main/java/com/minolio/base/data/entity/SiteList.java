/*
 * Serializable description of one site. It holds names, the domain, badge and image values, menu
 * lists, main banners, extra URL lists, NoNativeList entries and a Usage object. setMenuList keeps
 * the caller's list itself, while setOriginMenuList stores its own copy. There are two site number
 * fields, and getSiteNo reads usageSiteNo, not siteNo.
 */
package com.minolio.base.data.entity;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 싸이트 리스트
 */
public class SiteList implements Serializable {
    String bottomMenuCtgNewBadgeYn, siteDomain, siteNm;
    private String usageSiteNo;

    ArrayList<BannerList> mainBanrList;
    ArrayList<EtcUrlList> etcUrlList;
    ArrayList<MenuList> menuList;
    String focusMenuId;
    /**
     * Written by setSiteNo, but no getter here reads it; getSiteNo returns usageSiteNo instead.
     */
    private String siteNo;

    @Nullable
    ArrayList<MenuList> originMenuList;

    String totalSvcNewImg;

    Usage usage;
    ArrayList<NoNativeList> noNativeList;

    public String getBottomMenuCtgNewBadgeYn() {
        return bottomMenuCtgNewBadgeYn;
    }

    public ArrayList<EtcUrlList> getEtcUrlList() {
        return etcUrlList;
    }

    public String getFocusMenuId() {
        return focusMenuId;
    }

    public ArrayList<BannerList> getMainBanrList() {
        return mainBanrList;
    }

    public ArrayList<MenuList> getMenuList() {
        return menuList;
    }

    public ArrayList<NoNativeList> getNoNativeList() {
        return noNativeList;
    }

    @Nullable
    public ArrayList<MenuList> getOriginMenuList() {
        return originMenuList;
    }

    public String getSiteDomain() {
        return siteDomain;
    }

    public String getSiteNm() {
        return siteNm;
    }

    /**
     * Returns usageSiteNo, the value set through setUsageSiteNo.
     */
    public String getSiteNo() {
        return usageSiteNo;
    }

    public String getTotalSvcNewImg() {
        return totalSvcNewImg;
    }

    public Usage getUsage() {
        return usage;
    }

    public void setBottomMenuCtgNewBadgeYn(String bottomMenuCtgNewBadgeYn) {
        this.bottomMenuCtgNewBadgeYn = bottomMenuCtgNewBadgeYn;
    }

    public void setEtcUrlList(ArrayList<EtcUrlList> etcUrlList) {
        this.etcUrlList = etcUrlList;
    }

    public void setFocusMenuId(String focusMenuId) {
        this.focusMenuId = focusMenuId;
    }

    /**
     * Stores the caller's list itself, unlike setOriginMenuList, so later changes to that list
     * show up here.
     */
    public void setMenuList(ArrayList<MenuList> menuList) {
        this.menuList = menuList;
    }

    /**
     * Stores a new ArrayList with the same elements, so later adds or removals on the caller's
     * list do not change originMenuList. The MenuList objects themselves are shared, so a change
     * to one is seen through both lists. Passing null clears the field.
     */
    public void setOriginMenuList(@Nullable ArrayList<MenuList> originMenuList) {
        if (originMenuList != null) {
            this.originMenuList = new ArrayList<>(originMenuList);
        } else {
            this.originMenuList = null;
        }
    }

    public void setSiteDomain(String siteDomain) {
        this.siteDomain = siteDomain;
    }

    public void setSiteNm(String siteNm) {
        this.siteNm = siteNm;
    }

    public void setSiteNo(String siteNo) {
        this.siteNo = siteNo;
    }

    public void setTotalSvcNewImg(String totalSvcNewImg) {
        this.totalSvcNewImg = totalSvcNewImg;
    }

    public void setUsage(Usage usage) {
        this.usage = usage;
    }

    public void setUsageSiteNo(String usageSiteNo) {
        this.usageSiteNo = usageSiteNo;
    }
}
