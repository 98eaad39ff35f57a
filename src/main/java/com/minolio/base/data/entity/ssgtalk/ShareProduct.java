/*
 * Carries a shared product's keyword, image URL, id, name, URL and ItemUnit between Android
 * components as a Parcelable. writeToParcel writes the five strings and then the ItemUnit. The
 * Parcel constructor reads them back in that same order, so the two methods must change together.
 * CREATOR is how the platform rebuilds single instances and arrays from a Parcel.
 */
package com.minolio.base.data.entity.ssgtalk;

import android.os.Parcel;
import android.os.Parcelable;

import com.minolio.base.data.entity.ItemUnit;

public class ShareProduct implements Parcelable {

    /**
     * The strings start empty rather than null for a no-arg instance, but the Parcel constructor
     * overwrites them with whatever readString returns, which is null when null was written.
     */
    String keyword = "";
    String imgUrl = "";
    String id = "";
    String name = "";
    String url = "";
    ItemUnit itemUnit;

    public String getKeyword() {
        return keyword;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public ItemUnit getItemUnit() {
        return itemUnit;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setItemUnit(ItemUnit itemUnit) {
        this.itemUnit = itemUnit;
    }

    public ShareProduct() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(keyword);
        dest.writeString(imgUrl);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(url);
        // writeValue tags the value with its type, so the reader needs a class loader that can
        // resolve ItemUnit; a null itemUnit is written and read back as null.
        dest.writeValue(itemUnit);
    }

    public ShareProduct(Parcel in) {
        this.keyword = in.readString();
        this.imgUrl = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.url = in.readString();
        // Reads follow the exact write order; reordering either side shifts every later field.
        this.itemUnit = (ItemUnit) in.readValue(ItemUnit.class.getClassLoader());
    }

    public static final Creator<ShareProduct> CREATOR = new Creator<ShareProduct>() {
        @Override
        public ShareProduct createFromParcel(Parcel source) {
            return new ShareProduct(source);
        }

        @Override
        public ShareProduct[] newArray(int size) {
            return new ShareProduct[size];
        }
    };
}
