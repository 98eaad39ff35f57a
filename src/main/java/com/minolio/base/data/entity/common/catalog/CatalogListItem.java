/*
 * Holds one special-shop entry of a catalog list on top of a banner entity. The four advert
 * getters take their values from the attached AdInfo when one is present and otherwise fall back
 * to the inherited banner values. Attention and like fields are handed to AttnFields together with
 * this object. isAdvertise combines the isAdYn flag with the advert getters, so its answer depends
 * on whether adInfo is set.
 */
package com.minolio.base.data.entity.common.catalog;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.ItemUnit;

import java.util.ArrayList;

import unnamed.AttnFields;
import unnamed.StringUtils;

public class CatalogListItem extends BannerList {
    public final static String CLIP_CATEGORY_ID = "00";

    private String isAdYn;

    private String isNewYn;

    private String spcshopId;

    private String spcshopNm;

    private String spcshopDesc;

    private String spcshopDesc2;

    /**
     * When non-null this replaces the inherited advert values in all four advert getters; no
     * setter exists in this class, so it is only read here.
     */
    private AdInfo adInfo;

    private ArrayList<ItemUnit> itemList;

    /**
     * Plain flag read by isOpen() and changed by setOpen(); nothing else in this class reads it.
     */
    private boolean isOpen;

    public AdInfo getAdInfo() {
        return adInfo;
    }

    @Override
    public String getAdvertAcctId() {
        // Once adInfo exists its value wins even if that value is null or empty; the superclass
        // value is used only when adInfo itself is null.
        if (adInfo != null)
            return adInfo.getAdvertAcctId();
        return super.getAdvertAcctId();
    }

    @Override
    public String getAdvertBidId() {
        if (adInfo != null)
            return adInfo.getAdvertBidId();
        return super.getAdvertBidId();
    }

    @Override
    public String getAdvertBilngTypeCd() {
        if (adInfo != null)
            return adInfo.getAdvertBilngTypeCd();
        return super.getAdvertBilngTypeCd();

    }

    @Override
    public String getAdvertKindCd() {
        if (adInfo != null)
            return adInfo.getAdvertkindcd();
        return super.getAdvertKindCd();
    }

    @Nullable
    @Override
    public String getAttnDivCd() {
        // Delegates to AttnFields with this instance, so the result depends on that helper and may
        // be null as annotated; the other AttnFields getters below work the same way.
        return AttnFields.getAttnDivCd(this);
    }

    @Nullable
    @Override
    public String getAttnDivDtlCd() {
        return AttnFields.getAttnDivDtlCd(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo1() {
        return AttnFields.getAttnTgtIdnfNo1(this);
    }

    @Nullable
    @Override
    public String getUItemIdAndSaleStrNo() {
        return AttnFields.getUItemIdAndSaleStrNo(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo2() {
        return AttnFields.getAttnTgtIdnfNo2(this);
    }

    @Override
    public String getId() {
        // Same value as getSpcshopId(), so the shop id serves as this entry's identity.
        return spcshopId;
    }

    @Override
    public String getImgFileNm() {
        return imgFileNm;
    }

    @Nullable
    @Override
    public String getInfloSiteNo() {
        return AttnFields.getInfloSiteNo(this);
    }

    public String getIsAdYn() {
        return isAdYn;
    }

    public String getIsNewYn() {
        return isNewYn;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    @Override
    public String getNeedAdultCertification() {
        return AttnFields.getNeedAdultCertification(this);
    }

    @Override
    public String getPrimaryReactingTailName() {
        // The shop name is what this entry reports as its primary reacting tail name.
        return spcshopNm;
    }

    public String getSpcshopDesc() {
        return spcshopDesc;
    }

    public String getSpcshopDesc2() {
        return spcshopDesc2;
    }

    public String getSpcshopId() {
        return spcshopId;
    }

    public String getSpcshopNm() {
        return spcshopNm;
    }
    
    @Override
    public boolean isAdvertise () {
        // The flag is tested case-insensitively after StringUtils.isValid, e.g. "y" or "Y" returns
        // true at once without looking at adInfo.
        if (StringUtils.isValid(isAdYn) && isAdYn.equalsIgnoreCase("Y")) {
            return true;
        } else {
            // Goes through the overridden getters, so adInfo values are used when present; e.g.
            // with isAdYn "N", account "A1" and bid "B1" give true, but an empty bid gives false.
            return !TextUtils.isEmpty(getAdvertAcctId()) && !TextUtils.isEmpty(getAdvertBidId());
        }
    }

    public boolean isOpen() {
        return isOpen;
    }

    @Override
    public void setImgFileNm(String imgFileNm) {
        // Writes the inherited field that getImgFileNm() returns.
        this.imgFileNm = imgFileNm;
    }

    public void setIsNewYn(String isNewYn) {
        this.isNewYn = isNewYn;
    }

    public void setItemList(ArrayList<ItemUnit> itemList) {
        this.itemList = itemList;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setSpcshopDesc(String spcshopDesc) {
        this.spcshopDesc = spcshopDesc;
    }

    public void setSpcshopId(String spcshopId) {
        this.spcshopId = spcshopId;
    }

    public void setSpcshopNm(String spcshopNm) {
        this.spcshopNm = spcshopNm;
    }
}
