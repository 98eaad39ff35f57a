/*
 * Parcelable link entry made of a display-component name, a link type and a link URL. The Parcel
 * constructor reads the three strings in exactly the order writeToParcel writes them, and CREATOR
 * rebuilds instances through that constructor. There are no setters, so values arrive only through
 * the Parcel or from code in the same package.
 */
package com.minolio.base.data.entity.common.planshopdetail;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupPlanShop implements Parcelable {
    String dispCmptNm;
    String lnkdType;
    String lnkdUrl;

    /**
     * Read order must stay dispCmptNm, lnkdType, lnkdUrl to match writeToParcel; reordering either
     * side shifts every value into the wrong field.
     */
    public GroupPlanShop(Parcel parcel) {
        this.dispCmptNm = parcel.readString();
        this.lnkdType = parcel.readString();
        this.lnkdUrl = parcel.readString();
    }

    public static final Creator<GroupPlanShop> CREATOR = new Creator<GroupPlanShop>() {
        @Override
        public GroupPlanShop createFromParcel(Parcel parcel) {
            return new GroupPlanShop(parcel);
        }

        @Override
        public GroupPlanShop[] newArray(int size) {
            return new GroupPlanShop[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero: the parcel holds only strings and no file descriptors.
        return 0;
    }

    public String getDispCmptNm() {
        return dispCmptNm;
    }

    public String getLnkdType() {
        return lnkdType;
    }

    public String getLnkdUrl() {
        return lnkdUrl;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.dispCmptNm);
        parcel.writeString(this.lnkdType);
        parcel.writeString(this.lnkdUrl);
    }
}
