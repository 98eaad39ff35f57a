/*
 * Holds the payload of one category section: a sort filter list, item and tab corners, plan shop
 * entries, rolling banners and area corners, mostly as a BannerList title paired with a list. A
 * section fills only the fields it uses; the rest stay null, and screenTypePackage stays false.
 * Fields have no access modifier, so classes in this package can read and write them directly as
 * well as through the accessors.
 */
package com.minolio.base.data.entity.trip;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.ItemUnit;
import com.minolio.base.data.entity.common.planshop.PlanShopList;

import java.util.ArrayList;

public class TripCategoryItem {

    //필터
    ArrayList<SortTypeList> sortTypeList;

    //영역코너타이틀
    BannerList itemCornrTitle;
    //영역코너아이템
    ArrayList<ItemUnit> itemCornrList;

    //탭 타이틀
    BannerList tabItemTitle;
    //탭 아이템
    ArrayList<AreaCornrList> tabItemCornrList;

    //기획상품
    //기획상품 타이틀
    BannerList planshopTitle;
    ArrayList<PlanShopList> planshopList;

    //롤링배너
    BannerList banrTitle;
    /**
     * Exposed twice: getBanrList returns it typed, and getRollingBanrList returns the same list
     * object under a wildcard type.
     */
    ArrayList<BannerList> banrList;

    //영역코너리스트
    ArrayList<AreaCornrList> areaCornrList;

    /**
     * A primitive, so an unset value reads as false rather than null.
     */
    boolean screenTypePackage;

    public BannerList getBanrTitle() {
        return banrTitle;
    }

    public ArrayList<AreaCornrList> getAreaCornrList() {
        return areaCornrList;
    }

    public void setAreaCornrList(ArrayList<AreaCornrList> areaCornrList) {
        this.areaCornrList = areaCornrList;
    }

    public void setBanrTitle(BannerList banrTitle) {
        this.banrTitle = banrTitle;
    }

    public ArrayList<BannerList> getBanrList() {
        return banrList;
    }

    public void setBanrList(ArrayList<BannerList> banrList) {
        this.banrList = banrList;
    }

    public ArrayList<SortTypeList> getSortTypeList() {
        return sortTypeList;
    }

    public void setSortTypeList(ArrayList<SortTypeList> sortTypeList) {
        this.sortTypeList = sortTypeList;
    }

    public BannerList getItemCornrTitle() {
        return itemCornrTitle;
    }

    public void setItemCornrTitle(BannerList itemCornrTitle) {
        this.itemCornrTitle = itemCornrTitle;
    }

    public BannerList getTabItemTitle() {
        return tabItemTitle;
    }

    public void setTabItemTitle(BannerList tabItemTitle) {
        this.tabItemTitle = tabItemTitle;
    }

    public ArrayList<ItemUnit> getItemCornrList() {
        return itemCornrList;
    }

    public void setItemCornrList(ArrayList<ItemUnit> itemCornrList) {
        this.itemCornrList = itemCornrList;
    }

    public ArrayList<AreaCornrList> getTabItemCornrList() {
        return tabItemCornrList;
    }

    public void setTabItemCornrList(ArrayList<AreaCornrList> tabItemCornrList) {
        this.tabItemCornrList = tabItemCornrList;
    }

    public BannerList getPlanshopTitle() {
        return planshopTitle;
    }

    public void setPlanshopTitle(BannerList planshopTitle) {
        this.planshopTitle = planshopTitle;
    }

    public ArrayList<PlanShopList> getPlanshopList() {
        return planshopList;
    }

    public void setPlanshopList(ArrayList<PlanShopList> planshopList) {
        this.planshopList = planshopList;
    }

    /**
     * Same list as getBanrList, typed ArrayList<?>: callers read elements only as Object and can
     * add nothing but null through this view.
     */
    public ArrayList<?> getRollingBanrList() {
        return banrList;
    }

    public boolean isScreenTypePackage() {
        return screenTypePackage;
    }

    public void setScreenTypePackage(boolean screenTypePackage) {
        this.screenTypePackage = screenTypePackage;
    }
}
