/*
 * Mutable page model for a brand product listing that carries category fields, a title and link,
 * clip, banner and video data, the product list with totals, share data and related category
 * lists. Plain getters and setters move most fields in and out unchanged, while the four Shareable
 * methods read through to the stored ShareInfo. Because those methods dereference shareInfo
 * directly, setShareInfo must run with a non-null value before any of them is called, or they
 * throw NullPointerException.
 */
package com.minolio.base.data.entity.category;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.RecommendBannerList;
import com.minolio.base.data.entity.ShareInfo;
import com.minolio.base.data.entity.like.LikeInfo;
import com.minolio.feature.legacy.data.entity.ItemDtl;
import com.minolio.feature.legacy.data.entity.Total;

import java.util.ArrayList;

import unnamed.Shareable;

/**
 * Serves both as a share source, through the Shareable methods, and as a category detail under the
 * CategoryDtl type, so one instance can be passed to code expecting either.
 */
public class CommBrandProductList implements Shareable, com.minolio.feature.legacy.data.entity.CategoryDtl {

    String siteNo;
    String dispCtgLvl;
    String dispCtgNm;
    String defaultCd;
    String defaultViewType;
    String title;
    String lnkdUrl;

    /**
     * Unlike the other fields, planshopBanr, commImgMap and commVodMap have only getters in this
     * class, so code outside this package cannot assign them through an accessor.
     */
    LikeInfo clipInfo;
    RecommendBannerList planshopBanr;
    BannerList commImgMap;
    BannerList commVodMap;

    ItemDtl itemDtl;
    CommBrandProductListItem item;
    Total total;
    /**
     * Single source for all four share values; the Shareable getters below each pick one field
     * from it rather than keeping copies, so replacing it changes every share value at once.
     */
    ShareInfo shareInfo;
    ArrayList<DispCtgList> dispCtgList;
    PriorCtgInfo priorCtgInfo;
    ArrayList<SiblingCtg> siblingCtgList;


    public LikeInfo getClipInfo() {
        return clipInfo;
    }

    public BannerList getCommImgMap() {
        return commImgMap;
    }

    public BannerList getCommVodMap() {
        return commVodMap;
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

    public String getLnkdUrl() {
        return lnkdUrl;
    }

    public RecommendBannerList getPlanshopBanr() {
        return planshopBanr;
    }

    public PriorCtgInfo getPriorCtgInfo() {
        return priorCtgInfo;
    }

    /**
     * Image URL used for sharing, taken from the SNS image in shareInfo; throws
     * NullPointerException when shareInfo is null.
     */
    @Override
    public String getShareImageUrl() {
        return shareInfo.getSnsImg();
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    /**
     * Share name comes from the SNS title in shareInfo, not from this object's own title field, so
     * the two can differ.
     */
    @Override
    public String getShareItemNm() {
        return shareInfo.getSnsTitle();
    }

    @Override
    public String getShareItemUrl() {
        return shareInfo.getSnsUrl();
    }

    public ArrayList<SiblingCtg> getSiblingCtgList() {
        return siblingCtgList;
    }

    public String getSiteNo() {
        return siteNo;
    }

    /**
     * Share summary is the SNS summary in shareInfo; like the other share getters it needs
     * setShareInfo to have been called first.
     */
    @Override
    public String getSummary() {
        return shareInfo.getSnsSummary();
    }

    public String getTitle() {
        return title;
    }

    public Total getTotal() {
        return total;
    }

    public void setClipInfo(LikeInfo clipInfo) {
        this.clipInfo = clipInfo;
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

    public void setLnkdUrl(String lnkdUrl) {
        this.lnkdUrl = lnkdUrl;
    }

    public void setPriorCtgInfo(PriorCtgInfo priorCtgInfo) {
        this.priorCtgInfo = priorCtgInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setSiblingCtgList(ArrayList<SiblingCtg> siblingCtgList) {
        this.siblingCtgList = siblingCtgList;
    }

    public void setSiteNo(String siteNo) {
        this.siteNo = siteNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(Total total) {
        this.total = total;
    }
}
