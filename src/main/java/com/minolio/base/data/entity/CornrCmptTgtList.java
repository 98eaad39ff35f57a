/*
 * Extends BannerList with a nested banner, a single ItemUnit, a list of ItemUnit and two strings,
 * while routing its attention-related overrides through AttnFields. Because banner has this same
 * class as its type, an instance can hold another instance, and that one another, to any depth.
 */
package com.minolio.base.data.entity;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import unnamed.AttnFields;

/**
 * Each getAttn* override, plus getInfloSiteNo, getNeedAdultCertification and
 * getUItemIdAndSaleStrNo, delegates to AttnFields with this instance. To change those
 * values, change AttnFields, not this class.
 */
public class CornrCmptTgtList extends BannerList
{
    /**
     * Same type as the enclosing class; nothing here limits how deeply banners nest.
     */
    CornrCmptTgtList banner;
    ItemUnit item;
    /**
     * Private, unlike the other fields, so even same-package code reaches it only through
     * getItemList and setItemList.
     */
    private ArrayList<ItemUnit> itemList;
    String recipeNm;
    String titleShadUseYn;

    @Override
    @Nullable
    public String getAttnDivCd() {
        return AttnFields.getAttnDivCd(this);
    }

    @Override
    @Nullable
    public String getAttnDivDtlCd() {
        return AttnFields.getAttnDivDtlCd(this);
    }

    @Override
    @Nullable
    public String getAttnTgtIdnfNo1() {
        return AttnFields.getAttnTgtIdnfNo1(this);
    }

    @Override
    @Nullable
    public String getAttnTgtIdnfNo2() {
        return AttnFields.getAttnTgtIdnfNo2(this);
    }

    public CornrCmptTgtList getBanner() {
        return this.banner;
    }
    @Override
    @Nullable
    public String getInfloSiteNo() {
        return AttnFields.getInfloSiteNo(this);
    }

    public ItemUnit getItem() {
        return this.item;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * object.
     */
    public ArrayList<ItemUnit> getItemList() {
        return this.itemList;
    }

    @Override
    public String getNeedAdultCertification() {
        return AttnFields.getNeedAdultCertification(this);
    }
    /**
     * Never returns null. TextUtils.isEmpty is true for both null and "", and either case yields
     * "". Any other value is returned unchanged, so a single space " " comes back as " ".
     */
    public String getRecipeNm() {
        String _RecipeNm = "";
        if (!TextUtils.isEmpty(this.recipeNm)) {
            _RecipeNm = this.recipeNm;
        }
        return _RecipeNm;
    }

    public String getTitleShadUseYn() {
        return this.titleShadUseYn;
    }

    @Override
    @Nullable
    public String getUItemIdAndSaleStrNo() {
        return AttnFields.getUItemIdAndSaleStrNo(this);
    }

    public void setBanner(CornrCmptTgtList banner) {
        this.banner = banner;
    }

    public void setItem(ItemUnit item) {
        this.item = item;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list are visible here.
     */
    public void setItemList(ArrayList<ItemUnit> itemList) {
        this.itemList = itemList;
    }

    public void setRecipeNm(String recipeNm) {
        this.recipeNm = recipeNm;
    }

    public void setTitleShadUseYn(String titleShadUseYn) {
        this.titleShadUseYn = titleShadUseYn;
    }


}
