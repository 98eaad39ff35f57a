/*
 * Aggregates a store page's data: site and shop codes, titles, display options, corner,
 * gift-corner and season item lists, clip info, best item data, a category tree and share info. It
 * implements Shareable by reading the four share values out of shareInfo and returning an empty
 * string when shareInfo is null. SpecialStoreSub extends this class and reuses its fields, ctgTree
 * included.
 */
package com.minolio.base.data.entity.specialstore;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.ShareInfo;
import com.minolio.base.data.entity.like.LikeInfo;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.Shareable;

/**
 * Serializable requires every non-transient field's type to be serializable as well. If a non-null
 * field holds an object whose type is not, Java serialization throws NotSerializableException at
 * runtime.
 */
public class SpecialStoreMain implements Shareable, Serializable {
    /**
     * Fields are package-private, which lets SpecialStoreSub in the same package read and write
     * them directly, for example ctgTree.
     */
    String siteNo;
    String spcshopDivCd;
    String spcshopNm;
    String gnbTitle;
    OptionColor optionColor;
    BrandStoreOption option;
    ArrayList<CornrList> cornrList;
    ArrayList<GiftCornrList> giftCornrList;
    ArrayList<BestItemData> seasonItemDataList;
    LikeInfo clipInfo;
    /**
     * May be null. The Shareable getters below fall back to an empty string in that case.
     */
    @Nullable
    ShareInfo shareInfo;
    BestItemDataMain bestItemData;
    CtgTree ctgTree;

    public String getSiteNo() {
        return siteNo;
    }

    public String getSpcshopDivCd() {
        return spcshopDivCd;
    }

    public String getSpcshopNm() {
        return spcshopNm;
    }

    public String getGnbTitle() {
        return gnbTitle;
    }

    public OptionColor getOptionColor() {
        return optionColor;
    }

    public BrandStoreOption getOption() {
        return option;
    }

    public ArrayList<CornrList> getCornrList() {
        return cornrList;
    }

    public ArrayList<GiftCornrList> getGiftCornrList() {
        return giftCornrList;
    }

    public ArrayList<BestItemData> getSeasonItemDataList() {
        return seasonItemDataList;
    }

    public LikeInfo getClipInfo() {
        return clipInfo;
    }

    public void setClipInfo(LikeInfo clipInfo) {
        this.clipInfo = clipInfo;
    }

    public BestItemDataMain getBestItemData() {
        return bestItemData;
    }

    public CtgTree getCtgTree() {
        return ctgTree;
    }

    public void setCtgTree(CtgTree ctgTree) {
        this.ctgTree = ctgTree;
    }

    public void setSiteNo(String siteNo) {
        this.siteNo = siteNo;
    }

    public void setSpcshopDivCd(String spcshopDivCd) {
        this.spcshopDivCd = spcshopDivCd;
    }

    public void setSpcshopNm(String spcshopNm) {
        this.spcshopNm = spcshopNm;
    }

    public void setGnbTitle(String gnbTitle) {
        this.gnbTitle = gnbTitle;
    }

    public void setOptionColor(OptionColor optionColor) {
        this.optionColor = optionColor;
    }

    public void setOption(BrandStoreOption option) {
        this.option = option;
    }

    public void setCornrList(ArrayList<CornrList> cornrList) {
        this.cornrList = cornrList;
    }

    public void setGiftCornrList(ArrayList<GiftCornrList> giftCornrList) {
        this.giftCornrList = giftCornrList;
    }

    public void setSeasonItemDataList(ArrayList<BestItemData> seasonItemDataList) {
        this.seasonItemDataList = seasonItemDataList;
    }

    public void setBestItemData(BestItemDataMain bestItemData) {
        this.bestItemData = bestItemData;
    }

    /**
     * Returns the raw field, which can be null, unlike the Shareable getters below.
     */
    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    @Override
    public String getShareImageUrl() {
        // The empty-string fallback covers only a null shareInfo. Whatever getSnsImg returns is
        // passed through unchanged, and the same holds for the three getters below.
        return shareInfo != null ? shareInfo.getSnsImg() : "";
    }

    @Override
    public String getShareItemNm() {
        return shareInfo != null ? shareInfo.getSnsTitle() : "";
    }

    @Override
    public String getShareItemUrl() {
        return shareInfo != null ? shareInfo.getSnsUrl() : "";
    }

    @Override
    public String getSummary() {
        return shareInfo != null ? shareInfo.getSnsSummary() : "";
    }
}
