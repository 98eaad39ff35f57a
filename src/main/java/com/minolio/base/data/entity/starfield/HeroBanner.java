/*
 * Hero banner entity that maps its own fields onto the BannerList contract. The image name comes
 * from pcImgUrl or pcTextImgUrl, the linked URL from sfBanrLink and the primary name from
 * sfBanrNm. The attention-related getters pass this instance to AttnFields. It also carries
 * display state that callers set and read back: isLastBanner, bannerPos and isBackgroudImage.
 * isBackgroudImage must be set before getImgFileNm is read, because that flag decides which image
 * is returned.
 */
package com.minolio.base.data.entity.starfield;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;

import unnamed.AttnFields;

public class HeroBanner extends BannerList {

    String pcImgUrl;
    String pcTextImgUrl;
    String mobilTextImgUrl;
    /**
     * Margins are held as strings; nothing here parses them to numbers.
     */
    String xMargin;
    String yMargin;
    String sfBanrLink;
    String sfBanrId;
    String sfBanrLinkId;
    String sfBanrLinkTypeCd;
    String sfBanrNm;
    String mobilImgUrl;
    String offlineStrId;

    /**
     * Display state set by callers, separate from the banner's image and link fields.
     */
    boolean isLastBanner;
    int bannerPos;
    /**
     * Defaults to false, so getImgFileNm returns pcTextImgUrl until isBackgroudImage(true) is
     * called.
     */
    boolean isBackgroudImage;

    public String getPcImgUrl() {
        return pcImgUrl;
    }

    public String getPcTextImgUrl() {
        return pcTextImgUrl;
    }

    public String getMobilTextImgUrl() {
        return mobilTextImgUrl;
    }

    public String getxMargin() {
        return xMargin;
    }

    public String getyMargin() {
        return yMargin;
    }

    public String getSfBanrLink() {
        return sfBanrLink;
    }

    public String getSfBanrId() {
        return sfBanrId;
    }

    public String getSfBanrLinkId() {
        return sfBanrLinkId;
    }

    public String getSfBanrLinkTypeCd() {
        return sfBanrLinkTypeCd;
    }

    public String getSfBanrNm() {
        return sfBanrNm;
    }

    public String getMobilImgUrl() {
        return mobilImgUrl;
    }

    public String getOfflineStrId() {
        return offlineStrId;
    }

    public void setPcImgUrl(String pcImgUrl) {
        this.pcImgUrl = pcImgUrl;
    }

    public void setPcTextImgUrl(String pcTextImgUrl) {
        this.pcTextImgUrl = pcTextImgUrl;
    }

    public void setMobilTextImgUrl(String mobilTextImgUrl) {
        this.mobilTextImgUrl = mobilTextImgUrl;
    }

    public void setxMargin(String xMargin) {
        this.xMargin = xMargin;
    }

    public void setyMargin(String yMargin) {
        this.yMargin = yMargin;
    }

    public void setSfBanrLink(String sfBanrLink) {
        this.sfBanrLink = sfBanrLink;
    }

    public void setSfBanrId(String sfBanrId) {
        this.sfBanrId = sfBanrId;
    }

    public void setSfBanrLinkId(String sfBanrLinkId) {
        this.sfBanrLinkId = sfBanrLinkId;
    }

    public void setSfBanrLinkTypeCd(String sfBanrLinkTypeCd) {
        this.sfBanrLinkTypeCd = sfBanrLinkTypeCd;
    }

    public void setSfBanrNm(String sfBanrNm) {
        this.sfBanrNm = sfBanrNm;
    }

    public void setMobilImgUrl(String mobilImgUrl) {
        this.mobilImgUrl = mobilImgUrl;
    }

    public void setOfflineStrId(String offlineStrId) {
        this.offlineStrId = offlineStrId;
    }

    public boolean isLastBanner() {
        return isLastBanner;
    }

    public void setLastBanner(boolean lastBanner) {
        isLastBanner = lastBanner;
    }

    public int getBannerPos() {
        return bannerPos;
    }

    public void setBannerPos(int bannerPos) {
        this.bannerPos = bannerPos;
    }


    /**
     * Despite its getter-like name, this sets the flag that getImgFileNm branches on and returns
     * nothing.
     */
    public void isBackgroudImage(boolean isBackgroudImage) {
        this.isBackgroudImage = isBackgroudImage;
    }


    /**
     * Like each attention override in this class, this passes this instance to AttnFields.
     */
    @Nullable
    @Override
    public String getUItemIdAndSaleStrNo() {
        return AttnFields.getUItemIdAndSaleStrNo(this);
    }

    @Nullable
    @Override
    public String getAttnDivDtlCd() {
        return AttnFields.getAttnDivDtlCd(this);
    }

    @Nullable
    @Override
    public String getAttnDivCd() {
        return AttnFields.getAttnDivCd(this);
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

    /**
     *  전시되는 이미지파일 조회.
     *  isBackgroudImage 변수로 분기해서 들고와야됨.
     */
    @Override
    public String getImgFileNm() {
        // For example, with pcImgUrl "a.jpg" and pcTextImgUrl "b.png", a true flag gives "a.jpg"
        // and a false flag gives "b.png". Neither mobile image URL is consulted here.
        return isBackgroudImage ? pcImgUrl : pcTextImgUrl;
    }

    @Override
    public String getLnkdUrl() {
        // BannerList consumers asking for the link get sfBanrLink, so setSfBanrLink changes where
        // the banner leads.
        return sfBanrLink;
    }

    @Override
    public String getPrimaryReactingTailName() {
        // sfBanrNm is returned as the primary name, so setSfBanrNm also changes what this getter
        // reports.
        return sfBanrNm;
    }

    @Override
    public String getNeedAdultCertification() {
        return AttnFields.getNeedAdultCertification(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo1() {
        return AttnFields.getAttnTgtIdnfNo1(this);
    }
}
