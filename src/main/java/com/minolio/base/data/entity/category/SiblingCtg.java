/*
 * Parcelable record of a sibling display category with id, name, two link fields, menu type, type
 * code, parent flag and selection flag. writeToParcel writes id, name, dispCtgLinkUrl and menuType
 * as strings, then selected as the text "true" or "false", and the Parcel constructor reads those
 * five values back in the same order. isParent, dispCtgTypeCd and linkUrl are not written, so a
 * restored copy has isParent false and the other two null.
 */
package com.minolio.base.data.entity.category;

import android.os.Parcel;
import android.os.Parcelable;

public class SiblingCtg implements Parcelable {
    String dispCtgId;
    String dispCtgNm;
    String dispCtgLinkUrl;
    String menuType;
    boolean  isParent = false;
    String dispCtgTypeCd;
    boolean selected;
    String linkUrl;


    public String getDispCtgId() {
        return dispCtgId;
    }

    public String getDispCtgLinkUrl() {
        return dispCtgLinkUrl;
    }

    public String getDispCtgNm() {
        return dispCtgNm;
    }

    public String getDispCtgTypeCd() {
        return dispCtgTypeCd;
    }

    public boolean getIsParent() {
        return isParent;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getMenuType() {
        return menuType;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setDispCtgId(String dispCtgId) {
        this.dispCtgId = dispCtgId;
    }

    public void setDispCtgLinkUrl(String dispCtgLinkUrl) {
        this.dispCtgLinkUrl = dispCtgLinkUrl;
    }

    public void setDispCtgNm(String dispCtgNm) {
        this.dispCtgNm = dispCtgNm;
    }

    public void setDispCtgTypeCd(String dispCtgTypeCd) {
        this.dispCtgTypeCd = dispCtgTypeCd;
    }

    public void setIsParent(boolean parent) {
        this.isParent = parent;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.dispCtgId);
        parcel.writeString(this.dispCtgNm);
        parcel.writeString(this.dispCtgLinkUrl);
        parcel.writeString(this.menuType);
        if (selected) {
            parcel.writeString("true");
        }else {
            parcel.writeString("false");
        }
    }

    public SiblingCtg(){
    }

    public boolean isSelected() {
        return selected;
    }

    public static final Parcelable.Creator<SiblingCtg> CREATOR = new Parcelable.Creator<SiblingCtg>() {
        @Override
        public SiblingCtg createFromParcel(Parcel in) {
            return new SiblingCtg(in);
        }

        public SiblingCtg[] newArray(int size) {
            return new SiblingCtg[size];
        }
    };

    /**
     * Sets linkUrl, not dispCtgLinkUrl, and leaves menuType, dispCtgTypeCd and isParent at their
     * defaults; the link set here is lost if the object is sent through a Parcel.
     */
    public SiblingCtg(String dispCtgId, String dispCtgNm, String linkUrl) {
        this.dispCtgId = dispCtgId;
        this.dispCtgNm =dispCtgNm;
        this.linkUrl = linkUrl;
        this.selected = false;
    }
    public SiblingCtg(Parcel p) {
        dispCtgId = p.readString();
        dispCtgNm = p.readString();
        dispCtgLinkUrl = p.readString();
        menuType = p.readString();
        // Any string other than null or "false" yields true, so "true" restores selected and a
        // missing value gives false.
        String s = p.readString();
        if (s == null || s.equals("false")) {
            selected = false;
        }else {
            selected = true;
        }
    }
}
