/*
 * Mutable holder that groups one bundle view's site number, display-category name and level,
 * default code and view type with its item details, bundle info, product list, totals,
 * display-category list, previous category and sibling categories. Each field is read and written
 * through a plain getter and setter with no checks, copies or defaults, so reference fields stay
 * null until set. The lists returned are the same instances the caller stored, and no call order
 * is required.
 */
package com.minolio.base.data.entity.bundle;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.category.CommBrandProductListItem;
import com.minolio.base.data.entity.category.PriorCtgInfo;
import com.minolio.base.data.entity.category.SiblingCtg;
import com.minolio.feature.legacy.data.entity.BundleInfo;
import com.minolio.feature.legacy.data.entity.ItemDtl;
import com.minolio.feature.legacy.data.entity.Total;

import java.util.ArrayList;

/**
 * Fields have package-private access, so other classes in this package can read or assign them
 * without going through the accessors.
 */
public class ConsolidationList {

    String siteNo;
    String dispCtgLvl;
    String dispCtgNm;
    String defaultCd;
    String defaultViewType;

    ItemDtl itemDtl;
    BundleInfo bundleInfo;
    CommBrandProductListItem item;
    Total total;
    /**
     * Stored by reference: adding to or removing from the list returned by getDispCtgList changes
     * this object's contents too, and the field is null until setDispCtgList runs.
     */
    ArrayList<DispCtgList> dispCtgList;
    PriorCtgInfo priorCtgInfo;
    ArrayList<SiblingCtg> siblingCtgList;


    public BundleInfo getBundleInfo() {
        return bundleInfo;
    }

    public String getDefaultCd() {
        return defaultCd;
    }

    public String getDefaultViewType() {
        return defaultViewType;
    }

    public ArrayList<DispCtgList> getDispCtgList() {
        return dispCtgList;
    }

    public String getDispCtgLvl() {
        return dispCtgLvl;
    }

    public String getDispCtgNm() {
        return dispCtgNm;
    }

    public CommBrandProductListItem getItem() {
        return item;
    }

    public ItemDtl getItemDtl() {
        return itemDtl;
    }

    public PriorCtgInfo getPriorCtgInfo() {
        return priorCtgInfo;
    }

    public ArrayList<SiblingCtg> getSiblingCtgList() {
        return siblingCtgList;
    }

    public String getSiteNo() {
        return siteNo;
    }

    public Total getTotal() {
        return total;
    }

    public void setBundleInfo(BundleInfo bundleInfo) {
        this.bundleInfo = bundleInfo;
    }

    public void setDefaultCd(String defaultCd) {
        this.defaultCd = defaultCd;
    }

    public void setDefaultViewType(String defaultViewType) {
        this.defaultViewType = defaultViewType;
    }

    public void setDispCtgList(ArrayList<DispCtgList> dispCtgList) {
        this.dispCtgList = dispCtgList;
    }

    public void setDispCtgLvl(String dispCtgLvl) {
        this.dispCtgLvl = dispCtgLvl;
    }

    public void setDispCtgNm(String dispCtgNm) {
        this.dispCtgNm = dispCtgNm;
    }

    public void setItem(CommBrandProductListItem item) {
        this.item = item;
    }

    public void setItemDtl(ItemDtl itemDtl) {
        this.itemDtl = itemDtl;
    }

    public void setPriorCtgInfo(PriorCtgInfo priorCtgInfo) {
        this.priorCtgInfo = priorCtgInfo;
    }

    public void setSiblingCtgList(ArrayList<SiblingCtg> siblingCtgList) {
        this.siblingCtgList = siblingCtgList;
    }

    public void setSiteNo(String siteNo) {
        this.siteNo = siteNo;
    }

    public void setTotal(Total total) {
        this.total = total;
    }
}
