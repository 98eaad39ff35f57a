/*
 * Display category node that can be passed between Android components as a Parcelable and shown as
 * a tab through TabItem. writeToParcel and the Parcel constructor must keep the same order: eight
 * strings, then a presence byte and a list for each child list, then the sub-tab index, then three
 * strings. The child lists hold nested DispCtgList objects, so a whole category tree is written
 * and read recursively. isBestDispCtg, textColrCdVal and selected are not parcelled and come back
 * as null or false after a round trip.
 */
package com.minolio.base.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.TabItem;

public class DispCtgList implements Parcelable, TabItem {
    String categoryZoneType;
    String dispCtgId;
    String dealCtgId;
    String dispCtgNm;
    String dispCtgDesc;

    String dispCtgLvl;
    String linkUrl;
    String dispCtgTypeCd;

    /**
     * Child category lists. Either may be null, and parcelling keeps null apart from empty by
     * writing a presence byte.
     */
    ArrayList<DispCtgList> dispCtgList;
    ArrayList<DispCtgList> subDispCtgList;
    int subTabIdx = 0;

    String myExpressYn;     // 마이백홈배송 가능여부
    String imgFileNm;
    String lnTitleImg;
    String isBestDispCtg;   // best category 여부
    String textColrCdVal; //카테고리명 글자색
    /**
     * There is no setter for this field in this class, and the Parcel constructor leaves it at its
     * default, so an unparcelled node is never selected.
     */
    boolean selected;

    public DispCtgList () {

    }
    /**
     * Reads in exactly the order writeToParcel writes. The parcel carries no field names, so
     * moving one read shifts every later read onto the wrong value.
     */
    public DispCtgList(Parcel parcel ) {
        categoryZoneType = parcel.readString();
        dispCtgId = parcel.readString();
        dealCtgId = parcel.readString();
        dispCtgNm = parcel.readString();
        dispCtgDesc = parcel.readString();
        dispCtgLvl = parcel.readString();
        linkUrl = parcel.readString();
        dispCtgTypeCd = parcel.readString();
        // A byte of 1 means a list follows, and 0 means the source list was null. Passing this
        // class's loader lets readList find CREATOR and rebuild each nested node.
        if(parcel.readByte() == 1) {
            dispCtgList = new ArrayList<>();
            parcel.readList(dispCtgList, DispCtgList.class.getClassLoader());
        }else {
            dispCtgList = null;
        }

        if(parcel.readByte() == 1) {
            subDispCtgList = new ArrayList<>();
            parcel.readList(subDispCtgList, DispCtgList.class.getClassLoader());
        }else {
            subDispCtgList = null;
        }

        subTabIdx = parcel.readInt();
        myExpressYn = parcel.readString();
        imgFileNm = parcel.readString();
        lnTitleImg = parcel.readString();
    }

    // parcelable
    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryZoneType);
        dest.writeString(dispCtgId);
        // A null dealCtgId is written as an empty string, so it reads back as "" instead of null.
        // The other strings keep null through writeString and readString.
        dest.writeString(dealCtgId == null ? "" : dealCtgId);
        dest.writeString(dispCtgNm);
        dest.writeString(dispCtgDesc);
        dest.writeString(dispCtgLvl);
        dest.writeString(linkUrl);
        dest.writeString(dispCtgTypeCd);
        // The presence byte goes first so the reader can tell whether a list follows before
        // calling readList.
        if(dispCtgList == null) {
            dest.writeByte((byte) 0);
        }else {
            dest.writeByte((byte) 1);
            dest.writeList(dispCtgList);
        }

        if(subDispCtgList == null) {
            dest.writeByte((byte) 0);
        }else {
            dest.writeByte((byte) 1);
            dest.writeList(subDispCtgList);
        }

        dest.writeInt(subTabIdx);
        dest.writeString(myExpressYn);
        dest.writeString(imgFileNm);
        dest.writeString(lnTitleImg);
    }

    /**
     * Parcelable requires this static CREATOR. createFromParcel passes the parcel to the Parcel
     * constructor, and newArray returns an array of the given size with null slots.
     */
    public static final Parcelable.Creator<DispCtgList> CREATOR = new Parcelable.Creator<DispCtgList>() {
        @Override
        public DispCtgList createFromParcel(Parcel source) {
            return new DispCtgList(source);
        }

        @Override
        public DispCtgList[] newArray(int size) {
            return new DispCtgList[size];
        }
    };

    // getter & setter
    public String getCategoryZoneType() {
        return categoryZoneType;
    }

    public String getDealCtgId() {
        return dealCtgId;
    }

    public String getDispCtgDesc() {
        return dispCtgDesc;
    }

    public String getDispCtgId() {
        return dispCtgId;
    }

    /**
     * Returns the stored list itself, so changes a caller makes alter this node's children.
     */
    public ArrayList<DispCtgList> getDispCtgList() {
        return dispCtgList;
    }

    public String getDispCtgLvl() {
        return dispCtgLvl;
    }

    public String getDispCtgNm() {
        return dispCtgNm;
    }

    public String getDispCtgTypeCd() {
        return dispCtgTypeCd;
    }

    public String getImgFileNm() {
        return imgFileNm;
    }

    public String getIsBestDispCtg() {
        return isBestDispCtg;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLnTitleImg() {
        return lnTitleImg;
    }

    public String getMyExpressYn() {
        return myExpressYn;
    }

    public ArrayList<DispCtgList> getSubDispCtgList() {
        return subDispCtgList;
    }

    public int getSubTabIdx() {
        return subTabIdx;
    }

    public String getTextColrCdVal() {
        return textColrCdVal;
    }

    public void setCategoryZoneType(String categoryZoneType) {
        this.categoryZoneType = categoryZoneType;
    }

    public void setDealCtgId(String dealCtgId) {
        this.dealCtgId = dealCtgId;
    }

    public void setDispCtgDesc(String dispCtgDesc) {
        this.dispCtgDesc = dispCtgDesc;
    }

    public void setDispCtgId(String dispCtgId) {
        this.dispCtgId = dispCtgId;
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

    public void setDispCtgTypeCd(String dispCtgTypeCd) {
        this.dispCtgTypeCd = dispCtgTypeCd;
    }

    public void setImgFileNm(String imgFileNm) {
        this.imgFileNm = imgFileNm;
    }

    public void setIsBestDispCtg(String isBestDispCtg) {
        this.isBestDispCtg = isBestDispCtg;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLnTitleImg(String lnTitleImg) {
        this.lnTitleImg = lnTitleImg;
    }

    public void setMyExpressYn(String myExpressYn) {
        this.myExpressYn = myExpressYn;
    }

    public void setSubDispCtgList(ArrayList<DispCtgList> subDispCtgList) {
        this.subDispCtgList = subDispCtgList;
    }

    public void setSubTabIdx(int subTabIdx) {
        this.subTabIdx = subTabIdx;
    }

    public void setTextColrCdVal(String textColrCdVal) {
        this.textColrCdVal = textColrCdVal;
    }

    public boolean isSelected() {
        return selected;
    }
    // tab item implements
    @Override
    public String getTabItemId() {
        // The tab id and name are the category id and name, so a null dispCtgId gives a null tab
        // id.
        return dispCtgId;
    }

    @Override
    public String getTabItemNm() {
        return dispCtgNm;
    }
}
