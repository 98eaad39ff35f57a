/*
 * Writes the store id and then the type's enum name to a parcel; CREATOR reads them back in that
 * same order.
 */
package com.minolio.feature.brandstore.abcmm.presentation.constants

import android.os.Parcel
import android.os.Parcelable

/** The brand store a screen shows: its id (spcshopId) and its kind. */
class BrandStoreInfo(var storeId: String, val storeType: BrandStoreType = BrandStoreType.NORMAL) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(storeId)
        dest.writeString(storeType.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BrandStoreInfo> {
            // A null id comes back as an empty string; the type's name must match a BrandStoreType
            // constant, or valueOf throws.
            override fun createFromParcel(source: Parcel) = BrandStoreInfo(source.readString().orEmpty(), BrandStoreType.valueOf(source.readString()!!))
            override fun newArray(size: Int) = arrayOfNulls<BrandStoreInfo>(size)
        }
    }
}
