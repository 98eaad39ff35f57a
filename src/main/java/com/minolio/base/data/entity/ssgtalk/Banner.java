/*
 * Holds one banner's name, description, image file, replacement text, link URLs and link method
 * code, and lets Android pass it between components as a Parcel. writeToParcel writes the seven
 * strings, and the Parcel constructor reads them back in the same order. CREATOR hands each
 * incoming Parcel to that constructor.
 */
package com.minolio.base.data.entity.ssgtalk;

import android.os.Parcel;
import android.os.Parcelable;

public class Banner implements Parcelable {
    private String banrNm;                 // 배너_명
    private String banrDesc;               // 배너_설명
    private String imgFileNm;              // 이미지파일_명
    private String banrRplcTextNm;         // 배너_대체텍스트_명
    private String lnkdUrl;                // 연결_Url
    private String linkMthdCd;             // 연결방식_코드
    private String banrLnkdUrl;            // 배너_연결URL

    public Banner() {

    }

    /**
     * Reads fields by position, so the order must match writeToParcel exactly or values land in
     * the wrong fields; a new field has to go at the same position in both methods.
     */
    public Banner(Parcel in) {
        banrNm = in.readString();
        banrDesc = in.readString();
        imgFileNm = in.readString();
        banrRplcTextNm = in.readString();
        lnkdUrl = in.readString();
        linkMthdCd = in.readString();
        banrLnkdUrl = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild Banner objects and arrays from a Parcel.
     */
    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel in) {
            return new Banner(in);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };

    /**
     * Returns 0 because the banner holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getBanrDesc() {
        return banrDesc;
    }

    public String getBanrLnkdUrl() {
        return banrLnkdUrl;
    }

    public String getBanrNm() {
        return banrNm;
    }

    public String getBanrRplcTextNm() {
        return banrRplcTextNm;
    }

    public String getImgFileNm() {
        return imgFileNm;
    }

    public String getLinkMthdCd() {
        return linkMthdCd;
    }

    public String getLnkdUrl() {
        return lnkdUrl;
    }

    public void setBanrDesc(String banrDesc) {
        this.banrDesc = banrDesc;
    }

    public void setBanrLnkdUrl(String banrLnkdUrl) {
        this.banrLnkdUrl = banrLnkdUrl;
    }

    public void setBanrNm(String banrNm) {
        this.banrNm = banrNm;
    }

    public void setBanrRplcTextNm(String banrRplcTextNm) {
        this.banrRplcTextNm = banrRplcTextNm;
    }

    public void setImgFileNm(String imgFileNm) {
        this.imgFileNm = imgFileNm;
    }

    public void setLinkMthdCd(String linkMthdCd) {
        this.linkMthdCd = linkMthdCd;
    }

    public void setLnkdUrl(String lnkdUrl) {
        this.lnkdUrl = lnkdUrl;
    }

    /**
     * The flags argument is ignored; a null string is written as null and reads back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(banrNm);
        parcel.writeString(banrDesc);
        parcel.writeString(imgFileNm);
        parcel.writeString(banrRplcTextNm);
        parcel.writeString(lnkdUrl);
        parcel.writeString(linkMthdCd);
        parcel.writeString(banrLnkdUrl);

    }
}
