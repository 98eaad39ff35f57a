/*
 * Banner entity extending BannerList with today, date, time, image and description strings.
 * getImgFileNm answers with banrImg, so code reading the image name through BannerList gets this
 * banner's image. Every attention-related getter hands this instance to AttnFields rather than
 * reading a field here.
 */
package com.minolio.base.data.entity.starfield;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;

import unnamed.AttnFields;

public class BanrInfo extends BannerList {
    String today;
    String date;
    String time;
    String banrImg;
    /**
     * Readable through getBanrStrDesc, but no setter in this class writes it.
     */
    String banrStrDesc;

    public String getToday() {
        return today;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getBanrImg() {
        return banrImg;
    }

    public String getBanrStrDesc() {
        return banrStrDesc;
    }

    /**
     * Returns the same value as getBanrImg, so setBanrImg changes what BannerList consumers show.
     */
    @Override
    public String getImgFileNm() {
        return banrImg;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setBanrImg(String banrImg) {
        this.banrImg = banrImg;
    }

    /**
     * Delegates to AttnFields with this instance; each attention override below has the same form.
     */
    @Override
    public String getNeedAdultCertification() {
        return AttnFields.getNeedAdultCertification(this);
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

    @Nullable
    @Override
    public String getInfloSiteNo() {
        return AttnFields.getInfloSiteNo(this);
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
}
