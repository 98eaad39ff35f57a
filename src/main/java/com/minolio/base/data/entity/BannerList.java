/*
 * Holds one banner's display text, links, images, advert codes, mall item values and live
 * broadcast values, and carries them between Android components as a Parcel. Most getters return
 * the stored field as is. A few derive a value: the numbered title getters filter text through
 * FilterUtil, the brand getters turn null into empty, getBanrRplcTextNm stores a localized default
 * on an empty read, and isAdvertise and isAdvertPv turn code strings into flags. The Parcel
 * constructor and writeToParcel depend on one shared field order. Attention values come from
 * AttnFields static helpers, and like values come from the clipInfo object.
 */
package com.minolio.base.data.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.minolio.base.SsgApplication;
import com.minolio.base.data.entity.like.LikeInfo;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

import unnamed.FilterUtil;
import unnamed.AdUnitType;
import unnamed.AdvertiseInfo;
import unnamed.StringUtils;
import unnamed.StringRes2;
import unnamed.AttnFields;
import unnamed.BannerInfo;

/**
 * Banner entry holding display text, link and image fields, advert identifiers, mall item fields
 * and live broadcast fields. It is exposed through AdvertiseInfo, BannerInfo and AttnFields and
 * passed around as a Parcelable. Most string fields default to "" rather than null.
 */
public class BannerList implements Parcelable, AdvertiseInfo, BannerInfo, AttnFields {

    /**
     * Android calls this factory to rebuild instances from a Parcel. createFromParcel hands the
     * parcel to the Parcel constructor, and newArray only allocates an array whose slots are all
     * null.
     */
    public static final Creator<BannerList> CREATOR = new Creator<BannerList>() {
        @Override
        public BannerList createFromParcel(Parcel in) {
            return new BannerList(in);
        }

        @Override
        public BannerList[] newArray(int size) {
            return new BannerList[size];
        }
    };

    /**
     * Most string fields start as "" so that their getters return empty text rather than null on a
     * fresh instance. A setter or an unparceled null can still put null back into any of them.
     */
    String title = "";
    String titleShadUserYn = "";
    String lnkdUrl = "";
    String lnkdType = "";
    String svcNm = "";
    String newYn = "";
    String text = "";
    String maiTitleNm1 = "";
    String maiTitleNm2 = "";
    String subtitlNm1 = "";


    String subtitlNm2 = "";
    String strtDts = "";
    String endDts = "";
    public String imgFileNm = ""; // 이미지 파일명
    public String dispCmptId = "";
    String reactPrefix = "";

    /**
     * No setter is shown for bVod, so only this default and the Parcel constructor assign it.
     */
    boolean bVod = false;
    boolean bCardLast = false;
    String advertAcctId = "";
    String advertBidId = "";
    String advertBilngTypeCd = "";
    String advertKindCd = "";
    String advertExtensTeryDivCd = "";
    String advertAcctClsId = "";
    String advertYn = "";
    String srchCritnId = "";
    boolean isFirstItem = false;
    String thumbPlaybackUrl = "";
    String soldOutYn = "";
    String viewCnt = "";
    String likeCnt = "";
    String dispOrdr = "";
    String notiRegUrl = "";
    String ssgOnlyYn = "";
    String dtlLnkdUrl = "";
    String repItemImgFileNm = "";
    String repItemNm = "";
    String repItemPrc = "";
    String repItemOriPrc = "";
    String notiSendYn = "";

    /**
     * radius is not written to the parcel, so an unparceled copy always has 0 here, whatever the
     * sender held.
     */
    int radius = 0;

    public String id = "";
    String mdlInfo = "";
    String ssgLiveBdg = "";
    String rank = "";
    String flucOrdr = "";
    String flucType = "";
    String brocBnfExpsrNm = "";
    String isLiveYn = "";
    String secondImgFileNm = "";
    /**
     * This is the one string field that starts as null. isAdvertPv treats null the same as any
     * value other than "N".
     */
    @Nullable
    String advertPvYn = null; // 광고 노출 정책
    /**
     * The field starts as "" but is marked nullable because setBanrTypeCd accepts null and
     * readString can return null.
     */
    @Nullable
    String banrTypeCd = "";
    String banrSizVal = "";
    /**
     * This field and every field below it have no initializer, so strings start null, cardBanrCnt
     * starts 0, and clipInfo and the lists start null until a setter or the Parcel constructor
     * fills them.
     */
    String imgWidth;
    String imgHeight;
    String iconTgtLst;
    String dispCtgNm;
    String desc;
    String bakgrndColrCdVal;
    String banrRplcTextNm;
    String banrDesc;
    String regTypeCd;
    String subtlCntt;
    String dataFileNm;
    String banrTgtTypeCd;
    String pnshopAplSiteNo;
    String aplSiteNo;
    int cardBanrCnt;
    /**
     * clipInfo backs the like getters. It is not written to the parcel, so an unparceled copy has
     * null here.
     */
    LikeInfo clipInfo;
    String isNightLive;
    String scomBrocOrgaId;
    ArrayList<BrocItemUnit> brocItemList;
    String brandId;
    String brandNm;
    String brandEngNm;
    /**
     * The shown code has no accessor for this public list and does not parcel it, so an unparceled
     * copy has null here.
     */
    public ArrayList<BanrTagTgtItemDiData> banrTagTgtList;

    /**
     * Returns 0 because this parcel holds only strings, bytes and an int, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sets the same values as the field initializers a second time. Fields that have no
     * initializer, such as imgWidth, desc and clipInfo, stay null, and cardBanrCnt stays 0.
     */
    public BannerList() {
        title = "";
        titleShadUserYn = "";
        lnkdUrl = "";
        lnkdType = "";
        svcNm = "";
        newYn = "";
        text = "";
        maiTitleNm1 = "";
        maiTitleNm2 = "";
        subtitlNm1 = "";
        subtitlNm2 = "";
        strtDts = "";
        endDts = "";
        imgFileNm = ""; // 이미지 파일명
        dispCmptId = "";
        reactPrefix = "";

        bVod = false;
        bCardLast = false;
        advertAcctId = ""; // 광고계정 아이디
        advertBidId = ""; // 광고 입찰 아이디
        advertBilngTypeCd = ""; // 광고과금유형코드
        advertKindCd = ""; // 광고종류코드
        advertExtensTeryDivCd = ""; // 광고연장기간구분코드
        advertAcctClsId = ""; // 광고계정분류아이디
        advertYn = ""; // 광고여부
        srchCritnId = ""; // 검색기준아이디
        isFirstItem = false;
        thumbPlaybackUrl = "";
        soldOutYn = ""; //일시 품절 상태
        viewCnt = "";
        likeCnt = "";
        dispOrdr = "";
        notiRegUrl = ""; // 알림 등록 URL
        ssgOnlyYn = "";//점포상품여부
        dtlLnkdUrl = "";
        repItemImgFileNm = "";
        repItemNm = "";
        repItemPrc = "";
        repItemOriPrc = "";
        notiSendYn = "";//알림 YN

        radius = 0;

        id = "";
        mdlInfo = "";
        ssgLiveBdg = "";
        rank = "";
        flucOrdr = "";
        flucType = "";
        brocBnfExpsrNm = "";
        isLiveYn = "";
        secondImgFileNm = "";
        advertPvYn = null; // 광고 노출 정책
        banrTypeCd = "";
        banrSizVal = "";
    }

    public String getTitle() {
        return this.title;
    }

    public String getTitleShadUserYn() {
        return this.titleShadUserYn;
    }

    public String getLnkdUrl() {
        return this.lnkdUrl;
    }

    public String getLnkdType() {
        return this.lnkdType;
    }

    public String getSvcNm() {
        return this.svcNm;
    }

    public String getNewYn() {
        return this.newYn;
    }

    public String getText() {
        return this.text;
    }

    public String getMaiTitleNm1() {
        // A null field gives "". Any other value goes through FilterUtil.replaceFilterWithString
        // before it is returned. getMainTitle01 returns the same field without this filtering, so
        // callers get different text depending on which getter they use.
        return (this.maiTitleNm1 == null) ? "" : FilterUtil.replaceFilterWithString(this.maiTitleNm1);
    }

    public String getMaiTitleNm2() {
        return (this.maiTitleNm2 == null) ? "" : FilterUtil.replaceFilterWithString(this.maiTitleNm2);
    }

    public String getSubtitlNm1() {
        return (this.subtitlNm1 == null) ? "" : FilterUtil.replaceFilterWithString(this.subtitlNm1);
    }

    public String getSubtitlNm2() {
        return (this.subtitlNm2 == null) ? "" : FilterUtil.replaceFilterWithString(this.subtitlNm2);
    }

    public String getStrtDts() {
        return this.strtDts;
    }

    public String getEndDts() {
        return this.endDts;
    }

    /**
     * This can return null, because imgHeight has no initializer and the parcel can carry null.
     */
    public String getImgHeight() {
        return this.imgHeight;
    }

    public String getImgWidth() {
        return this.imgWidth;
    }

    public void setTitle(String s) {
        this.title = s;
    }

    public void setTitleShadUserYn(String s) {
        this.titleShadUserYn = s;
    }

    public void setLnkdUrl(String s) {
        this.lnkdUrl = s;
    }

    public void setLnkdType(String s) {
        this.lnkdType = s;
    }

    public void setSvcNm(String s) {
        this.svcNm = s;
    }

    public void setNewYn(String s) {
        this.newYn = s;
    }

    public void setText(String s) {
        this.text = s;
    }

    public void setMaiTitleNm1(String s) {
        this.maiTitleNm1 = s;
    }

    public void setMaiTitleNm2(String s) {
        this.maiTitleNm2 = s;
    }

    public void setSubtitlNm1(String s) {
        this.subtitlNm1 = s;
    }

    public void setSubtitlNm2(String s) {
        this.subtitlNm2 = s;
    }

    public void setStrtDts(String s) {
        this.strtDts = s;
    }

    public void setEndDts(String s) {
        this.endDts = s;
    }

    public String getImgFileNm() {
        return this.imgFileNm;
    }

    public String getDispCmptId() {
        return this.dispCmptId;
    }

    public void setDispCmptId(String s) {
        this.dispCmptId = s;
    }

    public void setImgFileNm(String s) {
        this.imgFileNm = s;
    }

    /**
     * The flag read and written by the parcel code as a byte, 1 for true.
     */
    public boolean isVod() {
        return bVod;
    }

    public boolean isbCardLast() {
        return bCardLast;
    }

    public void setbCardLast(boolean bCardLast) {
        this.bCardLast = bCardLast;
    }

    public String getAdvertAcctId() {
        return advertAcctId;
    }

    public String getAdvertBidId() {
        return advertBidId;
    }

    public String getAdvertBilngTypeCd() {
        return advertBilngTypeCd;
    }

    public String getAdvertKindCd() {
        return advertKindCd;
    }

    public String getAdvertExtensTeryDivCd() {
        return advertExtensTeryDivCd;
    }

    /**
     * The declared default is "", but the parcel does not carry this field, so it keeps its field
     * initializer value after unparceling.
     */
    @Nullable
    @Override
    public String getAdvertAcctClsId() {
        return advertAcctClsId;
    }

    public String getAdvertYn() {
        return advertYn;
    }

    public void setAdvertAcctId(String advertAcctId) {
        this.advertAcctId = advertAcctId;
    }

    public void setAdvertBidId(String advertBidId) {
        this.advertBidId = advertBidId;
    }

    public void setAdvertYn(String advertYn) {
        this.advertYn = advertYn;
    }

    public String getSrchCritnId() {
        return srchCritnId;
    }

    public boolean isFirstItem() {
        return isFirstItem;
    }

    public void setFirstItem(boolean firstItem) {
        isFirstItem = firstItem;
    }

    public String getThumbPlaybackUrl() {
        return thumbPlaybackUrl;
    }

    public void setThumbPlaybackUrl(String thumbPlaybackUrl) {
        this.thumbPlaybackUrl = thumbPlaybackUrl;
    }

    public String getSoldOutYn() {
        return soldOutYn;
    }

    public void setSoldOutYn(String soldOutYn) {
        this.soldOutYn = soldOutYn;
    }

    public String getViewCnt() {
        return viewCnt;
    }

    public void setViewCnt(String viewCnt) {
        this.viewCnt = viewCnt;
    }

    public String getLikeCnt() {
        return likeCnt;
    }

    public void setLikeCnt(String likeCnt) {
        this.likeCnt = likeCnt;
    }

    /**
     * The first read that StringUtils.isEmpty reports as empty writes the localized default into
     * the field itself. Later reads, getPrimaryReactingTailName and writeToParcel all then see
     * that default instead of an empty value. This needs the SsgApplication context to be
     * available.
     */
    public String getBanrRplcTextNm() {
        // Falls back to the default accessibility description
        if (StringUtils.isEmpty(banrRplcTextNm)) {
            banrRplcTextNm = SsgApplication.getContext().getString(StringRes2.accessibility_banner_default);
        }
        return this.banrRplcTextNm;
    }

    public void setBanrRplcTextNm(String s) {
        this.banrRplcTextNm = s;
    }

    public String getDispOrdr() {
        return dispOrdr;
    }

    public void setDispOrdr(String dispOrdr) {
        this.dispOrdr = dispOrdr;
    }

    public String getNotiRegUrl() {
        return notiRegUrl;
    }

    public void setNotiRegUrl(String notiRegUrl) {
        this.notiRegUrl = notiRegUrl;
    }

    public String getSsgOnlyYn() {
        return ssgOnlyYn;
    }

    public String getDtlLnkdUrl() {
        return dtlLnkdUrl;
    }

    public String getRepItemImgFileNm() {
        return repItemImgFileNm;
    }

    public String getRepItemNm() {
        return repItemNm;
    }

    public String getRepItemPrc() {
        return repItemPrc;
    }

    public String getRepItemOriPrc() {
        return repItemOriPrc;
    }

    /**
     * Delegates to the AttnFields static helper and passes this instance, so the result depends
     * only on what that helper reads from the getters.
     */
    public String getUItemIdAndSaleStrNo() {
        return AttnFields.getUItemIdAndSaleStrNo(this);
    }

    public String getNotiSendYn() {
        return notiSendYn;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public String getId() {
        return id;
    }

    public String getMdlInfo() {
        return mdlInfo;
    }

    @Nullable
    public String getSsgLiveBdg() {
        return ssgLiveBdg;
    }

    public void setSsgLiveBdg(String ssgLiveBdg) {
        this.ssgLiveBdg = ssgLiveBdg;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getFlucOrdr() {
        return flucOrdr;
    }

    public void setFlucOrdr(String flucOrdr) {
        this.flucOrdr = flucOrdr;
    }

    public String getFlucType() {
        return flucType;
    }

    public void setFlucType(String flucType) {
        this.flucType = flucType;
    }

    public String getBrocBnfExpsrNm() {
        return brocBnfExpsrNm;
    }

    public void setBrocBnfExpsrNm(String brocBnfExpsrNm) {
        this.brocBnfExpsrNm = brocBnfExpsrNm;
    }

    public String getIsLiveYn() {
        return isLiveYn;
    }

    public void setIsLiveYn(String isLiveYn) {
        this.isLiveYn = isLiveYn;
    }

    public String getSecondImgFileNm() {
        return secondImgFileNm;
    }

    public void setSecondImgFileNm(String secondImgFileNm) {
        this.secondImgFileNm = secondImgFileNm;
    }

    public String getBanrDesc() {
        return banrDesc;
    }

    public String getRegTypeCd() {
        return regTypeCd;
    }

    public String getSubtlCntt() {
        return subtlCntt;
    }

    public String getDataFileNm() {
        return dataFileNm;
    }

    public String getBanrTgtTypeCd() {
        return banrTgtTypeCd;
    }

    /**
     * Returns true unless the field is exactly "N". For example, null gives true, "N" gives false,
     * and "n" gives true because equals is case-sensitive.
     */
    public Boolean isAdvertPv() {
        return (advertPvYn == null) || !(advertPvYn.equals("N"));
    }

    @Nullable
    public String getBanrTypeCd() {
        return banrTypeCd;
    }

    public void setBanrTypeCd(@Nullable String banrTypeCd) {
        this.banrTypeCd = banrTypeCd;
    }

    public String getBanrSizVal() {
        return banrSizVal;
    }

    public String getIconTgtLst() {
        return iconTgtLst;
    }

    public String getDispCtgNm() {
        return dispCtgNm;
    }

    public String getDesc() {
        return desc;
    }

    public String getBakgrndColrCdVal() {
        return bakgrndColrCdVal;
    }

    public String getPnshopAplSiteNo() {
        return pnshopAplSiteNo;
    }

    public String getAplSiteNo() {
        return aplSiteNo;
    }

    public int getCardBanrCnt() {
        return cardBanrCnt;
    }

    public String getIsNightLive() {
        return isNightLive;
    }

    public String getScomBrocOrgaId() {
        return scomBrocOrgaId;
    }

    /**
     * These attention getters each delegate to the matching AttnFields static helper, which is
     * given this instance.
     */
    @Nullable
    @Override
    public String getAttnDivCd() {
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
    public String getAttnTgtIdnfNo2() {
        return AttnFields.getAttnTgtIdnfNo2(this);
    }

    @Nullable
    @Override
    public String getInfloSiteNo() {
        return AttnFields.getInfloSiteNo(this);
    }

    @Nullable
    @Override
    public String getNeedAdultCertification() {
        return AttnFields.getNeedAdultCertification(this);
    }

    /**
     * Picks the first non-empty label in a fixed order: title, then the main titles, then the raw
     * banrRplcTextNm field. For example, an empty title with maiTitleNm1 "Spring" and maiTitleNm2
     * "Event" gives "Spring Event". If every field is empty the result is "".
     */
    public String getPrimaryReactingTailName() {
        String result = "";
        // TextUtils.isEmpty treats null and "" alike, so a null title falls through to the main
        // titles.
        if (!TextUtils.isEmpty(title)) {
            result = title;
        } else if (!TextUtils.isEmpty(maiTitleNm1) && TextUtils.isEmpty(maiTitleNm2)) {
            result = maiTitleNm1;
        } else if (TextUtils.isEmpty(maiTitleNm1) && !TextUtils.isEmpty(maiTitleNm2)) {
            result = maiTitleNm2;
        } else if (!TextUtils.isEmpty(maiTitleNm1) && !TextUtils.isEmpty(maiTitleNm2)) {
            // Both main titles are joined with a single space. The raw fields are used here, not
            // the FilterUtil-filtered getters.
            result = maiTitleNm1 + " " + maiTitleNm2;
        } else if (!TextUtils.isEmpty(banrRplcTextNm)) {
            result = banrRplcTextNm;
        }
        return result;
    }

    public String getReactPrefix() {
        return reactPrefix;
    }

    public void setReactPrefix(String reactPrefix) {
        this.reactPrefix = reactPrefix;
    }

    public void setBanrTgtTypeCd(String banrTgtTypeCd) {
        this.banrTgtTypeCd = banrTgtTypeCd;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandNm(String brandNm) {
        this.brandNm = brandNm;
    }

    public void setBrandEngNm(String brandEngNm) {
        this.brandEngNm = brandEngNm;
    }

    public void setBakgrndColrCdVal(String bakgrndColrCdVal) {
        this.bakgrndColrCdVal = bakgrndColrCdVal;
    }

    public void setAplSiteNo(String aplSiteNo) {
        this.aplSiteNo = aplSiteNo;
    }

    public LikeInfo getClipInfo(){
        return clipInfo;
    }

    public void setCardBanrCnt(int cardBanrCnt) {
        this.cardBanrCnt = cardBanrCnt;
    }

    public void setIsNightLive(String isNightLive) {
        this.isNightLive = isNightLive;
    }

    public void setScomBrocOrgaId(String scomBrocOrgaId) {
        this.scomBrocOrgaId = scomBrocOrgaId;
    }

    public ArrayList<BrocItemUnit> getBrocItemList() {
        return brocItemList;
    }

    /**
     * A null or empty brandId gives "". The brand name getters below follow the same rule.
     */
    public String getBrandId() {
        if (!TextUtils.isEmpty(brandId))
            return brandId;
        return "";
    }

    public String getBrandNm() {
        if (!TextUtils.isEmpty(brandNm))
            return brandNm;
        return "";
    }

    public String getBrandEngNm() {
        if (!TextUtils.isEmpty(brandEngNm))
            return brandEngNm;
        return "";
    }

    public void setPnshopAplSiteNo(String pnshopAplSiteNo) {
        this.pnshopAplSiteNo = pnshopAplSiteNo;
    }

    public void setSubtlCntt(String subtlCntt) {
        this.subtlCntt = subtlCntt;
    }

    public void setDataFileNm(String dataFileNm) {
        this.dataFileNm = dataFileNm;
    }

    public void setRegTypeCd(String regTypeCd) {
        this.regTypeCd = regTypeCd;
    }

    public void setIconTgtLst(String iconTgtLst) {
        this.iconTgtLst = iconTgtLst;
    }

    public void setDispCtgNm(String dispCtgNm) {
        this.dispCtgNm = dispCtgNm;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImgWidth(String imgWidth) {
        this.imgWidth = imgWidth;
    }

    public void setImgHeight(String imgHeight) {
        this.imgHeight = imgHeight;
    }

    /**
     * Always reports the banner ad unit type, whatever the advert fields hold.
     */
    @Override
    public AdUnitType getAdUnitType() {
        return AdUnitType.BANR;
    }

    /**
     * clipInfo must be set before this is called. A null clipInfo, as after unparceling, makes
     * this dereference throw NullPointerException, and the same holds for getLikeId.
     */
    @Override
    public String getLikeSiteNo() {
        return this.clipInfo.getSiteNo();
    }

    @Override
    public String getLikeId() {
        return this.clipInfo.getLikeId();
    }

    /**
     * Unlike getLikeSiteNo and getLikeId, this returns clipInfo as is, so it can safely return
     * null.
     */
    @Nullable
    @Override
    public LikeInfo getLikeInfo() {
        return this.clipInfo;
    }


    /**
     * Returns the raw field, which can be null. getMaiTitleNm1 instead returns "" for null and
     * filtered text otherwise.
     */
    @Override
    public String getMainTitle01() {
        return this.maiTitleNm1;
    }

    @Override
    public String getMainTitle02() {
        return this.maiTitleNm2;
    }

    @Override
    public String getSubTitle01() {
        return this.subtitlNm1;
    }

    @Override
    public String getSubTitle02() {
        return this.subtitlNm2;
    }

    /**
     * True when FilterUtil.isValid accepts advertYn and it equals "Y" in any case, or when both
     * the account id and the bid id are non-empty. For example, advertYn "" with advertAcctId "A1"
     * and advertBidId "B1" is true, while "A1" with an empty bid id is false.
     */
    @Override
    public boolean isAdvertise() {
        return (FilterUtil.isValid(advertYn) && (advertYn.equalsIgnoreCase("Y"))) || (!TextUtils.isEmpty(advertAcctId) && !TextUtils.isEmpty(advertBidId));
    }

    /**
     * Always null, because this entry holds no group id.
     */
    @Override
    public @Nullable
    String getPriorAdvertAcctGrpId() {
        return null;
    }

    /**
     * Returns the same id field as getId.
     */
    @Override
    public String getItemId() {
        return id;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, since a Parcel holds no
     * field names. Fields not read here keep their field initializer values. For example,
     * dispCmptId and reactPrefix stay "", advertPvYn stays null, and clipInfo and both lists stay
     * null.
     */
    public BannerList(Parcel in) {
        title = in.readString();
        titleShadUserYn = in.readString();

        lnkdUrl = in.readString();
        lnkdType = in.readString();
        svcNm = in.readString();
        newYn = in.readString();
        text = in.readString();

        maiTitleNm1 = in.readString();
        maiTitleNm2 = in.readString();
        subtitlNm1 = in.readString();
        subtitlNm2 = in.readString();

        imgWidth = in.readString();
        imgHeight = in.readString();
        iconTgtLst = in.readString();
        dispCtgNm = in.readString();
        desc = in.readString();
        bakgrndColrCdVal = in.readString();

        strtDts = in.readString();
        endDts = in.readString();

        banrRplcTextNm = in.readString();
        imgFileNm = in.readString();
        banrDesc = in.readString();
        regTypeCd = in.readString();
        subtlCntt = in.readString();
        dataFileNm = in.readString();

        banrTgtTypeCd = in.readString();

        // Each boolean was written as one byte, 1 or 0, so any non-zero byte reads back as true.
        bVod = in.readByte() != 0;
        pnshopAplSiteNo = in.readString();
        advertAcctId = in.readString();
        advertBidId = in.readString();
        advertBilngTypeCd = in.readString();
        advertKindCd = in.readString();
        advertExtensTeryDivCd = in.readString();
        advertYn = in.readString();
        aplSiteNo = in.readString();

        bCardLast = in.readByte() != 0;
        // This is the only int in the stream. Reading it with readString would shift every later
        // field out of position.
        cardBanrCnt = in.readInt();
        thumbPlaybackUrl = in.readString();
        soldOutYn = in.readString();
        viewCnt = in.readString();
        likeCnt = in.readString();
        dispOrdr = in.readString();
        //mall
        notiRegUrl = in.readString();
        ssgOnlyYn = in.readString();
        dtlLnkdUrl = in.readString();
        repItemImgFileNm = in.readString();
        repItemNm = in.readString();
        repItemPrc = in.readString();
        repItemOriPrc = in.readString();
        notiSendYn = in.readString();

        //live
        id = in.readString();
        // The live broadcast values follow the id. Their order here, with isNightLive and
        // scomBrocOrgaId placed before isLiveYn, must mirror the write side.
        mdlInfo = in.readString();
        ssgLiveBdg = in.readString();
        rank = in.readString();
        flucOrdr = in.readString();
        flucType = in.readString();
        brocBnfExpsrNm = in.readString();
        isNightLive = in.readString();
        scomBrocOrgaId = in.readString();
        isLiveYn = in.readString();
        secondImgFileNm = in.readString();
        banrTypeCd = in.readString();
        banrSizVal = in.readString();
        // The brand fields are the last values in the stream. A null here is turned into "" by the
        // brand getters, not by this read.
        brandId = in.readString();
        brandNm = in.readString();
        brandEngNm = in.readString();
    }

    /**
     * Writes every field that the Parcel constructor reads, in the same order and with the same
     * types. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Null strings are written as null and read back as null, so the "" defaults do not
        // survive if a field was set to null before writing.
        parcel.writeString(title);
        parcel.writeString(titleShadUserYn);

        parcel.writeString(lnkdUrl);
        parcel.writeString(lnkdType);
        parcel.writeString(svcNm);
        parcel.writeString(newYn);
        parcel.writeString(text);

        parcel.writeString(maiTitleNm1);
        parcel.writeString(maiTitleNm2);
        parcel.writeString(subtitlNm1);
        parcel.writeString(subtitlNm2);

        parcel.writeString(imgWidth);
        parcel.writeString(imgHeight);
        parcel.writeString(iconTgtLst);
        parcel.writeString(dispCtgNm);
        parcel.writeString(desc);
        parcel.writeString(bakgrndColrCdVal);

        parcel.writeString(strtDts);
        parcel.writeString(endDts);

        parcel.writeString(banrRplcTextNm);
        parcel.writeString(imgFileNm);
        parcel.writeString(banrDesc);
        parcel.writeString(regTypeCd);
        parcel.writeString(subtlCntt);
        parcel.writeString(dataFileNm);

        parcel.writeString(banrTgtTypeCd);

        // Booleans go out as a single byte, 1 for true and 0 for false, to match readByte() != 0
        // on the read side.
        parcel.writeByte((byte) (bVod ? 1 : 0));
        parcel.writeString(pnshopAplSiteNo);
        parcel.writeString(advertAcctId);
        parcel.writeString(advertBidId);
        parcel.writeString(advertBilngTypeCd);
        parcel.writeString(advertKindCd);
        parcel.writeString(advertExtensTeryDivCd);
        parcel.writeString(advertYn);
        parcel.writeString(aplSiteNo);

        parcel.writeByte((byte) (bCardLast ? 1 : 0));
        // This must stay writeInt to match readInt at the same position in the Parcel constructor.
        parcel.writeInt(cardBanrCnt);
        parcel.writeString(thumbPlaybackUrl);
        parcel.writeString(soldOutYn);
        parcel.writeString(viewCnt);
        parcel.writeString(likeCnt);
        parcel.writeString(dispOrdr);
        //mall
        parcel.writeString(notiRegUrl);
        parcel.writeString(ssgOnlyYn);
        parcel.writeString(dtlLnkdUrl);
        parcel.writeString(repItemImgFileNm);
        parcel.writeString(repItemNm);
        parcel.writeString(repItemPrc);
        parcel.writeString(repItemOriPrc);
        parcel.writeString(notiSendYn);

        //live
        parcel.writeString(id);
        parcel.writeString(mdlInfo);
        parcel.writeString(ssgLiveBdg);
        parcel.writeString(rank);
        parcel.writeString(flucOrdr);
        parcel.writeString(flucType);
        parcel.writeString(brocBnfExpsrNm);
        parcel.writeString(isNightLive);
        parcel.writeString(scomBrocOrgaId);
        parcel.writeString(isLiveYn);
        parcel.writeString(secondImgFileNm);
        parcel.writeString(banrTypeCd);
        parcel.writeString(banrSizVal);
        parcel.writeString(brandId);
        parcel.writeString(brandNm);
        // Any new field must be written and read at the same position in both methods, or every
        // value after it is read into the wrong field.
        parcel.writeString(brandEngNm);
    }
}
