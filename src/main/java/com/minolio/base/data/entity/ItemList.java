/*
 * Deprecated item model that plugs into advertising and titled-image code: getAdUnitType reports
 * AdUnitType.ITEM for every instance, and isAdvertise defers to AdItemUtils with this object. Most
 * members simply store or return a field, but several getters normalise values. getTitle maps null
 * to "", the two md message getters map null or empty to "", and getPrimaryReactingTailName falls
 * back through a chain of title fields. Items can nest through itemList, and banners hang off
 * banr, banrList, infoBanr and offBanr.
 */
package com.minolio.base.data.entity;

import android.text.TextUtils;

import com.minolio.base.data.entity.specialstore.SpecialBanner;
import com.minolio.base.data.entity.ssg.CateList;

import java.util.ArrayList;

import unnamed.AdItemUtils;
import unnamed.AdUnitType;
import unnamed.AdvertiseInfo;
import unnamed.TitledImageUnit;

/**
 * Item unit that is also an AdvertiseInfo and a TitledImageUnit. Most String fields start as
 * "", but advertYn, bakgrndColrCdVal, banrRplcTextNm, contentsNm, id, lnkdType, lnkdUrl and
 * shopLnkdUrl start as null, and any setter can store null.
 */
@Deprecated
public class ItemList extends ItemUnit implements AdvertiseInfo, TitledImageUnit {
    /**
     * Private, unlike most fields, so outside the class it is reachable only through getAdvertYn
     * and setAdvertYn.
     */
    private String advertYn;
    String aplSiteNo = "";
    String backgroundImageUrl = "";
    String bakgrndColrCdVal;
    String bestRankg = "";
    /**
     * banr, infoBanr, offBanr and planshop are private with getters but no setters, so no method
     * here fills them and they stay null unless set by reflection.
     */
    private BannerList banr;
    private ArrayList<BannerList> banrList;
    String banrRplcTextNm;
    ArrayList<CateList> cateList;
    /**
     * Private and never written by a method here, so getContentsNm returns null unless reflection
     * sets it.
     */
    private String contentsNm;
    String cornrId = "";
    String cornrSetId = "";
    String desc = "";
    String dispEndDts = "";
    String dispOrdr = "";
    String dispStrtDts = "";
    String dtTxt = "";
    String endDts = "";
    /**
     * No setter writes iconTagList; being package-private, it can be assigned by code in this
     * package or filled by reflection.
     */
    ArrayList<BenefitUnit> iconTagList;
    String id;
    String imgFileNm = "";
    String imgHeight = "";
    String imgWidth = "";
    private BannerList infoBanr;
    /**
     * Self-referencing list, so one ItemList can carry child items of the same type; getItemList
     * and setItemList pass the list reference through unchanged.
     */
    private ArrayList<ItemList> itemList;
    String itemSellStateTypeCd = "";
    String lnkdType;
    String lnkdUrl;
    String maiTitleNm1 = "";
    String maiTitleNm2 = "";
    String mdMsgCntt = "";
    String mdMsgCntt2 = "";
    private BannerList offBanr;
    private SpecialBanner planshop;
    /**
     * profileImageUrl, sellerHomeName, statusMessage, backgroundImageUrl and other ""-initialised
     * fields without setters keep returning "" unless code in this package or reflection assigns
     * them.
     */
    String profileImageUrl = "";
    /**
     * Private with a getter only, so getShopLnkdUrl returns null unless reflection fills it.
     */
    private String shopLnkdUrl;
    String sellerHomeName = "";
    String statusMessage = "";
    String subtitlNm1 = "";
    String subtitlNm2 = "";
    String text = "";
    String title = "";
    String usablInvQtyDispYn = "";
    String vrbRankg = "";

    /**
     * Fixed for every instance, so ad code that branches on the unit type sees ITEM whatever the
     * fields hold.
     */
    public AdUnitType getAdUnitType() {
        return AdUnitType.ITEM;
    }

    public String getAdvertYn() {
        return this.advertYn;
    }

    public String getAplSiteNo() {
        return this.aplSiteNo;
    }

    public String getBackgroundImageUrl() {
        return this.backgroundImageUrl;
    }

    public String getBakgrndColrCdVal() {
        return this.bakgrndColrCdVal;
    }

    public BannerList getBanr() {
        return this.banr;
    }

    public ArrayList<BannerList> getBanrList() {
        return this.banrList;
    }

    public String getBanrRplcTextNm() {
        return this.banrRplcTextNm;
    }

    public String getBestRankg() {
        return this.bestRankg;
    }

    public ArrayList<CateList> getCateList() {
        return this.cateList;
    }

    public String getContentsNm() {
        return this.contentsNm;
    }

    public String getCornrId() {
        return this.cornrId;
    }

    public String getCornrSetId() {
        return this.cornrSetId;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getDispEndDts() {
        return this.dispEndDts;
    }

    public String getDispOrdr() {
        return this.dispOrdr;
    }

    public String getDispStrtDts() {
        return this.dispStrtDts;
    }

    public String getDtTxt() {
        return this.dtTxt;
    }

    public String getEndDts() {
        return this.endDts;
    }

    public ArrayList<BenefitUnit> getIconTagList() {
        return this.iconTagList;
    }

    public String getId() {
        return this.id;
    }

    public String getImgFileNm() {
        return this.imgFileNm;
    }

    public String getImgHeight() {
        return this.imgHeight;
    }

    public String getImgWidth() {
        return this.imgWidth;
    }

    public BannerList getInfoBanr() {
        return this.infoBanr;
    }

    public ArrayList<ItemList> getItemList() {
        return this.itemList;
    }

    public String getItemSellStateTypeCd() {
        return this.itemSellStateTypeCd;
    }

    public String getLnkdType() {
        return this.lnkdType;
    }

    public String getLnkdUrl() {
        return this.lnkdUrl;
    }

    public String getMaiTitleNm1() {
        return this.maiTitleNm1;
    }

    public String getMaiTitleNm2() {
        return this.maiTitleNm2;
    }

    /**
     * Same value as getMaiTitleNm1 under a second name. Unlike getTitle, it does no null mapping,
     * so a null stored through setMaiTitleNm1 comes back as null.
     */
    public String getMainTitle01() {
        return this.maiTitleNm1;
    }

    public String getMainTitle02() {
        return this.maiTitleNm2;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so the result is never null: null gives "", ""
     * stays "", and any other text is returned as is.
     */
    public String getMdMsgCntt() {
        return TextUtils.isEmpty(this.mdMsgCntt) ? "" : this.mdMsgCntt;
    }

    /**
     * Same rule as getMdMsgCntt, applied to mdMsgCntt2.
     */
    public String getMdMsgCntt2() {
        return TextUtils.isEmpty(this.mdMsgCntt2) ? "" : this.mdMsgCntt2;
    }

    public BannerList getOffBanr() {
        return this.offBanr;
    }

    public SpecialBanner getPlanshop() {
        return this.planshop;
    }

    /**
     * Picks the first non-empty name in a fixed order: the ItemUnit value from super, then title,
     * maiTitleNm1, maiTitleNm2, else "". The super value is read twice, once to test it and once
     * to return it. Example: if super gives "", title is null and maiTitleNm1 is "Sale", the
     * result is "Sale".
     */
    public String getPrimaryReactingTailName() {
        if (!TextUtils.isEmpty(super.getPrimaryReactingTailName())) {
            return super.getPrimaryReactingTailName();
        }
        if (!TextUtils.isEmpty(this.title)) {
            return this.title;
        }
        if (!TextUtils.isEmpty(this.maiTitleNm1)) {
            return this.maiTitleNm1;
        }
        // The last step turns a null or empty maiTitleNm2 into "", so the fallback chain ends in
        // "" rather than null.
        return !TextUtils.isEmpty(this.maiTitleNm2) ? this.maiTitleNm2 : "";
    }

    public String getProfileImageUrl() {
        return this.profileImageUrl;
    }

    public String getSellerHomeName() {
        return this.sellerHomeName;
    }

    public String getShopLnkdUrl() {
        return this.shopLnkdUrl;
    }

    public String getStatusMessage() {
        return this.statusMessage;
    }

    /**
     * Alias of getSubtitlNm1, as getSubTitle02 is of getSubtitlNm2; both return the raw field with
     * no null mapping.
     */
    public String getSubTitle01() {
        return this.subtitlNm1;
    }

    public String getSubTitle02() {
        return this.subtitlNm2;
    }

    public String getSubtitlNm1() {
        return this.subtitlNm1;
    }

    public String getSubtitlNm2() {
        return this.subtitlNm2;
    }

    public String getText() {
        return this.text;
    }

    /**
     * Maps only null to ""; an empty or blank title comes back unchanged.
     * getPrimaryReactingTailName reads the field directly rather than through this getter.
     */
    public String getTitle() {
        String title = this.title;
        return title == null ? "" : title;
    }

    public String getUsablInvQtyDispYn() {
        return this.usablInvQtyDispYn;
    }

    public String getVrbRankg() {
        return this.vrbRankg;
    }

    /**
     * Delegates to AdItemUtils.isAdItem with this object, so the answer is decided outside the
     * class.
     */
    public boolean isAdvertise() {
        return AdItemUtils.isAdItem(this);
    }

    public void setAdvertYn(String advertYn) {
        this.advertYn = advertYn;
    }

    public void setAplSiteNo(String aplSiteNo) {
        this.aplSiteNo = aplSiteNo;
    }

    public void setBakgrndColrCdVal(String bakgrndColrCdVal) {
        this.bakgrndColrCdVal = bakgrndColrCdVal;
    }

    public void setBanrList(ArrayList<BannerList> banrList) {
        this.banrList = banrList;
    }

    public void setBanrRplcTextNm(String banrRplcTextNm) {
        this.banrRplcTextNm = banrRplcTextNm;
    }

    public void setBestRankg(String bestRankg) {
        this.bestRankg = bestRankg;
    }

    public void setCateList(ArrayList<CateList> cateList) {
        this.cateList = cateList;
    }

    public void setCornrId(String cornrId) {
        this.cornrId = cornrId;
    }

    public void setCornrSetId(String cornrSetId) {
        this.cornrSetId = cornrSetId;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDispEndDts(String dispEndDts) {
        this.dispEndDts = dispEndDts;
    }

    public void setDispOrdr(String dispOrdr) {
        this.dispOrdr = dispOrdr;
    }

    public void setDtTxt(String dtTxt) {
        this.dtTxt = dtTxt;
    }

    public void setEndDts(String endDts) {
        this.endDts = endDts;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgFileNm(String imgFileNm) {
        this.imgFileNm = imgFileNm;
    }

    public void setImgHeight(String imgHeight) {
        this.imgHeight = imgHeight;
    }

    public void setImgWidth(String imgWidth) {
        this.imgWidth = imgWidth;
    }

    public void setItemList(ArrayList<ItemList> itemList) {
        this.itemList = itemList;
    }

    public void setLnkdType(String lnkdType) {
        this.lnkdType = lnkdType;
    }

    public void setLnkdUrl(String lnkdUrl) {
        this.lnkdUrl = lnkdUrl;
    }

    public void setMaiTitleNm1(String maiTitleNm1) {
        this.maiTitleNm1 = maiTitleNm1;
    }

    public void setMaiTitleNm2(String maiTitleNm2) {
        this.maiTitleNm2 = maiTitleNm2;
    }

    public void setSubtitlNm1(String subtitlNm1) {
        this.subtitlNm1 = subtitlNm1;
    }

    public void setSubtitlNm2(String subtitlNm2) {
        this.subtitlNm2 = subtitlNm2;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
