package com.minolio.feature.legacy.presentation.constants;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CommonType;

/** What a list module of a legacy screen shows. */
public final class ModuleData {
    private ModuleData() {
    }

    /** A category of a special store: the store, the category, the store's name and the kind of content its logs name. */
    public static class Special implements Parcelable {
        private final int index;
        private final String shopId;
        private final String ctgId;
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

        public CommonType getCommonType() {
            return commonType;
        }

        public void setCommonType(CommonType commonType) {
            this.commonType = commonType;
        }

        /** The id of the content the logs name: the store. */
        public String getCommonId() {
            return shopId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(index);
            dest.writeString(shopId);
            dest.writeString(ctgId);
            dest.writeString(name);
            dest.writeString(commonType == null ? null : commonType.name());
        }

        public static final Creator<Special> CREATOR = new Creator<Special>() {
            @Override
            public Special createFromParcel(Parcel src) {
                Special special = new Special(src.readInt(), src.readString(), src.readString(), src.readString());
                String type = src.readString();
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
