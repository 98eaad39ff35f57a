/*
 * Parcelable record of a previous display category with id, name, selection flag and link. Only
 * dispCtgId and dispCtgNm cross a Parcel: writeToParcel writes them and the Parcel constructor
 * reads them back in that same order, so a restored copy has selected false and linkUrl null.
 */
package com.minolio.base.data.entity.category;

import android.os.Parcel;
import android.os.Parcelable;

public class PriorCtgInfo implements Parcelable {
    String dispCtgId;
    String dispCtgNm;
    boolean selected;
    String linkUrl;


    @Override
    public int describeContents() {
        return 0;
    }

    public String getDispCtgId() {
        return dispCtgId;
    }

    public String getDispCtgNm() {
        return dispCtgNm;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setDispCtgId(String dispCtgId) {
        this.dispCtgId = dispCtgId;
    }

    public void setDispCtgNm(String dispCtgNm) {
        this.dispCtgNm = dispCtgNm;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.dispCtgId);
        parcel.writeString(this.dispCtgNm);
    }

    public PriorCtgInfo(){
    }

    public static final Parcelable.Creator<PriorCtgInfo> CREATOR = new Parcelable.Creator<PriorCtgInfo>() {
        @Override
        public PriorCtgInfo createFromParcel(Parcel in) {
            return new PriorCtgInfo(in);
        }

        public PriorCtgInfo[] newArray(int size) {
            return new PriorCtgInfo[size];
        }
    };

    /**
     * Reads must follow the write order in writeToParcel, id then name; adding a field means
     * writing and reading it at the same position in both.
     */
    public PriorCtgInfo(Parcel p) {
        dispCtgId = p.readString();
        dispCtgNm = p.readString();
    }
}
