/*
 * Describes, as a Parcelable, which kind of list module a legacy screen shows and which content
 * its logs name. Each subclass fixes its mode number, supplies the log's content id and writes its
 * fields to a Parcel. Its CREATOR reads those fields back in the same order. Only Special carries
 * a log content kind; Brand and Search always report null for it.
 */
package com.minolio.feature.legacy.presentation.constants;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CommonType;

/**
 * What a list module of a legacy screen shows, by its mode (2: a search module; 3, 4, 5, 7: a
 * special store; 1: a brand's products), and the content (kind and id) its logs name.
 */
public abstract class ModuleData implements Parcelable {
    /**
     * The mode is a boxed Integer, but every subclass here returns a fixed, non-null value.
     */
    public abstract Integer getMode();

    public abstract CommonType getCommonType();

    public abstract String getCommonId();

    @Override
    public int describeContents() {
        // Returns 0 because no subclass writes file descriptors into its Parcel.
        return 0;
    }

    /** A brand's products: the brand is the content. */
    public static class Brand extends ModuleData {
        private final String brandId;

        public Brand(String brandId) {
            this.brandId = brandId;
        }

        @Override
        public Integer getMode() {
            return 1;
        }

        @Override
        public CommonType getCommonType() {
            return null;
        }

        @Override
        public String getCommonId() {
            return brandId;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes only the brand id; createFromParcel reads that one string back into a new
            // Brand.
            dest.writeString(brandId);
        }

        public static final Creator<Brand> CREATOR = new Creator<Brand>() {
            @Override
            public Brand createFromParcel(Parcel src) {
                return new Brand(src.readString());
            }

            @Override
            public Brand[] newArray(int size) {
                return new Brand[size];
            }
        };
    }

    /** A search module: its id, its search box's auto-complete address and its delivery label. */
    public static class Search extends ModuleData {
        /**
         * The id also serves as the log content id through getCommonId.
         */
        private final String id;
        private final String autoCompleteUrl;
        private final String deliveryLabelInfo;

        public Search(String id, String autoCompleteUrl, String deliveryLabelInfo) {
            this.id = id;
            this.autoCompleteUrl = autoCompleteUrl;
            this.deliveryLabelInfo = deliveryLabelInfo;
        }

        public String getId() {
            return id;
        }

        public String getAutoCompleteUrl() {
            return autoCompleteUrl;
        }

        public String getDeliveryLabelInfo() {
            return deliveryLabelInfo;
        }

        @Override
        public Integer getMode() {
            return 2;
        }

        @Override
        public CommonType getCommonType() {
            return null;
        }

        @Override
        public String getCommonId() {
            return id;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The three strings are written in constructor order. createFromParcel relies on that
            // order when it passes three reads straight to the constructor, so reordering either
            // side would swap the values.
            dest.writeString(id);
            dest.writeString(autoCompleteUrl);
            dest.writeString(deliveryLabelInfo);
        }

        public static final Creator<Search> CREATOR = new Creator<Search>() {
            @Override
            public Search createFromParcel(Parcel src) {
                return new Search(src.readString(), src.readString(), src.readString());
            }

            @Override
            public Search[] newArray(int size) {
                return new Search[size];
            }
        };
    }

    /** A category of a special store (mode 4): the store, the category, the store's name and the kind of content its logs name. */
    public static class Special extends ModuleData {
        /**
         * Index has no getter; it only travels through the Parcel, as the first value written.
         */
        private final int index;
        private final String shopId;
        private final String ctgId;
        /**
         * Name and commonType are not final: setName and setCommonType may change them after
         * construction, and both are parceled.
         */
        private String name;
        private CommonType commonType;

        public Special(int index, String shopId, String ctgId, String name) {
            this.index = index;
            this.shopId = shopId;
            this.ctgId = ctgId;
            this.name = name;
        }

        public String getShopId() {
            return shopId;
        }

        public String getCtgId() {
            return ctgId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public Integer getMode() {
            // Always 4, whichever store or category the module holds.
            return 4;
        }

        @Override
        public CommonType getCommonType() {
            return commonType;
        }

        public void setCommonType(CommonType commonType) {
            this.commonType = commonType;
        }

        /** The id of the content the logs name: the store. */
        @Override
        public String getCommonId() {
            return shopId;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is index, shopId, ctgId, name, then the kind; createFromParcel reads
            // in exactly that order.
            dest.writeInt(index);
            dest.writeString(shopId);
            dest.writeString(ctgId);
            dest.writeString(name);
            // The enum is stored as its constant name, or null when unset, so an unset kind
            // survives the round trip as null.
            dest.writeString(commonType == null ? null : commonType.name());
        }

        public static final Creator<Special> CREATOR = new Creator<Special>() {
            @Override
            public Special createFromParcel(Parcel src) {
                // The constructor's four reads are evaluated left to right, matching the first
                // four writes; the kind is read last and set directly on the field.
                Special special = new Special(src.readInt(), src.readString(), src.readString(), src.readString());
                String type = src.readString();
                // valueOf turns the stored name back into the same constant; a name that matches
                // no constant would make valueOf throw IllegalArgumentException.
                special.commonType = type == null ? null : CommonType.valueOf(type);
                return special;
            }

            @Override
            public Special[] newArray(int size) {
                return new Special[size];
            }
        };
    }
}
