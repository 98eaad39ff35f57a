/*
 * Serializable menu entry that also serves as a TabItem, exposing menuID as the tab id and
 * menuDispNm as the tab name. Most members are plain accessors, with three exceptions.
 * getLandingUrl hands out the landing URL once and then clears it. getGnbMenuCd resolves the
 * stored code to a GnbMenu entry. Three checks compare maShopTypeCd with MaShopType values.
 */
package com.minolio.base.data.entity;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.MaShopType;
import unnamed.GnbMenu;
import unnamed.TabItem;

/**
 * 메뉴리스트
 */
public class MenuList implements Serializable, TabItem {
    String banrColor, endDts, focusYn, iconTypeCd, landingUrl, maShopTypeCd, menuDispNm, menuID, menuType, newVisible, banrImgNm, banrImgSize, fragmentName;
    String trackingNm;

    /**
     * Raw code as stored; callers get it through getGnbMenuCd, which returns the matching GnbMenu
     * rather than this string.
     */
    @Nullable
    String gnbMenuCd;

    String expsrMenuYn;

    @Override
    public String getTabItemId() {
        return menuID;
    }

    @Override
    public String getTabItemNm() {
        return menuDispNm;
    }

    Long itemId;
    ArrayList<String> webUrls;

    public String getExpsrMenuYn() {
        return expsrMenuYn;
    }

    public String getBanrColor() {
        return banrColor;
    }

    public String getBanrImgNm() {
        return banrImgNm;
    }

    public String getBanrImgSize() {
        return banrImgSize;
    }

    public String getEndDts() {
        return endDts;
    }

    public String getFocusYn() {
        return focusYn;
    }

    public String getFragmentName() {
        return fragmentName;
    }

    /**
     * Scans GnbMenu.getEntries() in order and returns the first entry whose menu code equals
     * gnbMenuCd, or null when none matches. TextUtils.equals treats two nulls as equal, so a null
     * gnbMenuCd matches an entry whose code is also null.
     */
    @Nullable
    public GnbMenu getGnbMenuCd() {
        for (GnbMenu w : GnbMenu.getEntries()) {
            if (TextUtils.equals(w.getMenuCd(), gnbMenuCd)) return w;
        }
        return null;
    }

    public String getIconTypeCd() {
        return iconTypeCd;
    }

    public Long getItemId() {
        return itemId;
    }

    /**
     * Consumes the value: the first call returns the stored URL and resets the field to "", so a
     * second call returns "" until setLandingUrl stores a new one.
     */
    public String getLandingUrl() {
        String landingUrl = this.landingUrl;
        this.landingUrl = "";
        return landingUrl;
    }

    public String getMaShopTypeCd() {
        return maShopTypeCd;
    }

    public String getMenuDispNm() {
        return menuDispNm;
    }

    public String getMenuID() {
        return menuID;
    }

    public String getMenuType() {
        return menuType;
    }

    public String getNewVisible() {
        return newVisible;
    }

    public String getTrackingNm() {
        return trackingNm;
    }

    @Nullable
    public ArrayList<String> getWebUrls() {
        return webUrls;
    }

    /**
     * True for either MALL_MENU_TYPE or MALL_MENU_STACK_TYPE, so every item that passes
     * isMallStackType also passes this check; a null maShopTypeCd gives false.
     */
    public boolean isMallMenuType() {
        return getMaShopTypeCd() != null && (getMaShopTypeCd().equals(MaShopType.MALL_MENU_TYPE.getType()) || getMaShopTypeCd().equals(MaShopType.MALL_MENU_STACK_TYPE.getType()));
    }

    public boolean isMallStackType() {
        if (getMaShopTypeCd() != null) {
            return getMaShopTypeCd().equals(MaShopType.MALL_MENU_STACK_TYPE.getType());
        }
        return false;
    }

    /**
     * Compares only with STACK_TYPE, so it does not overlap the mall checks above unless
     * MaShopType gives two constants the same type string.
     */
    public boolean isStackType() {
        if (getMaShopTypeCd() != null) {
            return getMaShopTypeCd().equals(MaShopType.STACK_TYPE.getType());
        }
        return false;
    }

    public void setEndDts(String endDts) {
        this.endDts = endDts;
    }

    public void setFocusYn(String focusYn) {
        this.focusYn = focusYn;
    }

    public void setFragmentName(@Nullable String fragmentName) {
        this.fragmentName = fragmentName;
    }

    public void setIconTypeCd(String iconTypeCd) {
        this.iconTypeCd = iconTypeCd;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public void setMaShopTypeCd(String maShopTypeCd) {
        this.maShopTypeCd = maShopTypeCd;
    }

    public void setMenuDispNm(String menuDispNm) {
        this.menuDispNm = menuDispNm;
    }

    public void setMenuID(String menuID) {
        this.menuID = menuID;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public void setNewVisible(String newVisible) {
        this.newVisible = newVisible;
    }

    public void setTrackingNm(String trackingNm) {
        this.trackingNm = trackingNm;
    }

    public void setWebUrls(ArrayList<String> webUrls) {
        this.webUrls = webUrls;
    }
}
