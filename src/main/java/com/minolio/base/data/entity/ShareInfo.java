/*
 * Seven sns strings that travel in a Parcel and are read back through Shareable or the plain
 * getters. The only constructor takes a Parcel, so in this code an instance exists only by
 * unparcelling, and CREATOR hands each Parcel to that constructor. Reading and writing must keep
 * the same field order.
 */
package com.minolio.base.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import unnamed.Shareable;

/**
 * Share payload passed through a Parcel. The Shareable getters map onto the sns fields.
 */
public class ShareInfo implements Parcelable, Shareable {

    /**
     * Any field may be null; Parcel.writeString and readString carry null through, so a null
     * written here comes back as null.
     */
    String snsTitle, snsSummary, snsImg, snsUrl, snsGbn, snsShareType, snsTgtId;

    /**
     * Reads the seven strings in exactly the order writeToParcel writes them; inserting or moving
     * a field in one place and not the other shifts every later value into the wrong field.
     */
    public ShareInfo(Parcel in) {
        snsTitle = in.readString();
        snsSummary = in.readString();
        snsImg = in.readString();
        snsUrl = in.readString();
        snsGbn = in.readString();
        snsShareType = in.readString();
        snsTgtId = in.readString();
    }

    public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel in) {
            return new ShareInfo(in);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Shareable view: the image comes from snsImg, the name from snsTitle, the URL from snsUrl and
     * the summary from snsSummary. snsGbn, snsShareType and snsTgtId have no Shareable
     * counterpart.
     */
    @Nullable
    @Override
    public String getShareImageUrl() {
        return snsImg;
    }

    @Nullable
    @Override
    public String getShareItemNm() {
        return snsTitle;
    }

    @Nullable
    @Override
    public String getShareItemUrl() {
        return snsUrl;
    }

    public String getSnsGbn() {
        return snsGbn;
    }

    public String getSnsImg() {
        return snsImg;
    }

    public String getSnsShareType() {
        return snsShareType;
    }

    public String getSnsSummary() {
        return snsSummary;
    }

    public String getSnsTgtId() {
        return snsTgtId;
    }

    public String getSnsTitle() {
        return snsTitle;
    }

    public String getSnsUrl() {
        return snsUrl;
    }

    @Nullable
    @Override
    public String getSummary() {
        return snsSummary;
    }

    /**
     * Writes snsTitle through snsTgtId in the constructor's read order; flags is not consulted
     * because no field needs special handling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(snsTitle);
        dest.writeString(snsSummary);
        dest.writeString(snsImg);
        dest.writeString(snsUrl);
        dest.writeString(snsGbn);
        dest.writeString(snsShareType);
        dest.writeString(snsTgtId);
    }
}
