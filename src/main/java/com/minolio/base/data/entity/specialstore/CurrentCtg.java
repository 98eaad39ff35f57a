/*
 * Carries one display category's id, name, level and last-level flag, plus the id and name of each
 * ancestor tier and a link URL for three of those tiers, all as Strings that can travel inside an
 * Android Parcel. writeToParcel writes all fifteen fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The getters and
 * setters are plain accessors with no validation.
 */
package com.minolio.base.data.entity.specialstore;

import android.os.Parcel;
import android.os.Parcelable;

public class CurrentCtg implements Parcelable {
    /**
     * Fields are package-private, so same-package code can touch them directly. Any of them may be
     * null, since Parcel.writeString and readString carry null through unchanged.
     */
    String dispCtgId;
    String dispCtgNm;
    String dispCtgLvl;
    /**
     * A yes/no flag kept as a String; nothing in this class interprets its value.
     */
    String dispCtgLastLvlYn;
    String dispCtgLclsId;
    String dispCtgLclsNm;
    String dispCtgMclsId;
    String dispCtgMclsNm;
    String dispCtgMclsLinkUrl;
    String dispCtgSclsId;
    String dispCtgSclsNm;
    String dispCtgSclsLinkUrl;
    String dispCtgDclsId;
    String dispCtgDclsNm;
    String dispCtgDclsLinkUrl;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Parcel values are
     * positional, so changing the order, or adding or removing a field, on only one side shifts
     * every later read. For example, swapping the reads of dispCtgNm and dispCtgLvl would put the
     * level string into the name.
     */
    public CurrentCtg(Parcel in) {
        dispCtgId = in.readString();
        dispCtgNm = in.readString();
        dispCtgLvl = in.readString();
        dispCtgLastLvlYn = in.readString();
        dispCtgLclsId = in.readString();
        dispCtgLclsNm = in.readString();
        dispCtgMclsId = in.readString();
        dispCtgMclsNm = in.readString();
        dispCtgMclsLinkUrl = in.readString();
        dispCtgSclsId = in.readString();
        dispCtgSclsNm = in.readString();
        dispCtgSclsLinkUrl = in.readString();
        dispCtgDclsId = in.readString();
        dispCtgDclsNm = in.readString();
        dispCtgDclsLinkUrl = in.readString();
    }

    /**
     * Android's Parcelable contract finds this public static field by name to rebuild instances,
     * so it must keep this exact name and stay static.
     */
    public static final Creator<CurrentCtg> CREATOR = new Creator<CurrentCtg>() {
        @Override
        public CurrentCtg createFromParcel(Parcel in) {
            return new CurrentCtg(in);
        }

        @Override
        public CurrentCtg[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the framework to fill when it
            // unparcels arrays.
            return new CurrentCtg[size];
        }
    };

    public String getDispCtgDclsId() {
        return dispCtgDclsId;
    }

    public String getDispCtgDclsLinkUrl() {
        return dispCtgDclsLinkUrl;
    }

    public String getDispCtgDclsNm() {
        return dispCtgDclsNm;
    }

    public String getDispCtgId() {
        return dispCtgId;
    }

    public String getDispCtgLastLvlYn() {
        return dispCtgLastLvlYn;
    }

    public String getDispCtgLclsId() {
        return dispCtgLclsId;
    }

    public String getDispCtgLclsNm() {
        return dispCtgLclsNm;
    }

    public String getDispCtgLvl() {
        return dispCtgLvl;
    }

    public String getDispCtgMclsId() {
        return dispCtgMclsId;
    }

    public String getDispCtgMclsLinkUrl() {
        return dispCtgMclsLinkUrl;
    }

    public String getDispCtgMclsNm() {
        return dispCtgMclsNm;
    }

    public String getDispCtgNm() {
        return dispCtgNm;
    }

    public String getDispCtgSclsId() {
        return dispCtgSclsId;
    }

    public String getDispCtgSclsLinkUrl() {
        return dispCtgSclsLinkUrl;
    }

    public String getDispCtgSclsNm() {
        return dispCtgSclsNm;
    }

    public void setDispCtgDclsId(String dispCtgDclsId) {
        this.dispCtgDclsId = dispCtgDclsId;
    }

    public void setDispCtgDclsLinkUrl(String dispCtgDclsLinkUrl) {
        this.dispCtgDclsLinkUrl = dispCtgDclsLinkUrl;
    }

    public void setDispCtgDclsNm(String dispCtgDclsNm) {
        this.dispCtgDclsNm = dispCtgDclsNm;
    }

    public void setDispCtgId(String dispCtgId) {
        this.dispCtgId = dispCtgId;
    }

    public void setDispCtgLastLvlYn(String dispCtgLastLvlYn) {
        this.dispCtgLastLvlYn = dispCtgLastLvlYn;
    }

    public void setDispCtgLclsId(String dispCtgLclsId) {
        this.dispCtgLclsId = dispCtgLclsId;
    }

    public void setDispCtgLclsNm(String dispCtgLclsNm) {
        this.dispCtgLclsNm = dispCtgLclsNm;
    }

    public void setDispCtgLvl(String dispCtgLvl) {
        this.dispCtgLvl = dispCtgLvl;
    }

    public void setDispCtgMclsId(String dispCtgMclsId) {
        this.dispCtgMclsId = dispCtgMclsId;
    }

    public void setDispCtgMclsLinkUrl(String dispCtgMclsLinkUrl) {
        this.dispCtgMclsLinkUrl = dispCtgMclsLinkUrl;
    }

    public void setDispCtgMclsNm(String dispCtgMclsNm) {
        this.dispCtgMclsNm = dispCtgMclsNm;
    }

    public void setDispCtgNm(String dispCtgNm) {
        this.dispCtgNm = dispCtgNm;
    }

    public void setDispCtgSclsId(String dispCtgSclsId) {
        this.dispCtgSclsId = dispCtgSclsId;
    }

    public void setDispCtgSclsLinkUrl(String dispCtgSclsLinkUrl) {
        this.dispCtgSclsLinkUrl = dispCtgSclsLinkUrl;
    }

    public void setDispCtgSclsNm(String dispCtgSclsNm) {
        this.dispCtgSclsNm = dispCtgSclsNm;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no special objects such as file descriptors; every
        // field here is a plain String.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the format the Parcel constructor expects; add any new field at the same
        // position in both methods, ideally the end.
        dest.writeString(dispCtgId);
        dest.writeString(dispCtgNm);
        dest.writeString(dispCtgLvl);
        dest.writeString(dispCtgLastLvlYn);
        dest.writeString(dispCtgLclsId);
        dest.writeString(dispCtgLclsNm);
        dest.writeString(dispCtgMclsId);
        dest.writeString(dispCtgMclsNm);
        dest.writeString(dispCtgMclsLinkUrl);
        dest.writeString(dispCtgSclsId);
        dest.writeString(dispCtgSclsNm);
        dest.writeString(dispCtgSclsLinkUrl);
        dest.writeString(dispCtgDclsId);
        dest.writeString(dispCtgDclsNm);
        dest.writeString(dispCtgDclsLinkUrl);
    }
}
