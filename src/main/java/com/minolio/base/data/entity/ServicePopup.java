/*
 * MainPopupItem subtype whose only constructor rebuilds it from a Parcel through MainPopupItem,
 * reading the same fields in the same order. It overrides each attention getter to call AttnFields
 * with this object typed as ServicePopup. The lint suppression covers the Parcelable creator
 * check, since the class declares no CREATOR of its own.
 */
package com.minolio.base.data.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;

import androidx.annotation.Nullable;

import unnamed.AttnFields;

/**
 * 서비스 레이어
 */
@SuppressLint("ParcelCreator")
public class ServicePopup extends MainPopupItem {

    public ServicePopup(Parcel in) {
        super(in);
    }

    @Nullable
    @Override
    public String getAttnDivCd() {
        // Same body as in MainPopupItem, but here this has compile-time type ServicePopup, so if
        // AttnFields declares a ServicePopup overload, this call picks it; the same holds for each
        // getter below.
        return AttnFields.getAttnDivCd(this);
    }

    @Nullable
    @Override
    public String getAttnDivDtlCd() {
        return AttnFields.getAttnDivDtlCd(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo1() {
        return AttnFields.getAttnTgtIdnfNo1(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo2() {
        return AttnFields.getAttnTgtIdnfNo2(this);
    }

    @Nullable
    @Override
    public String getInfloSiteNo() {
        return AttnFields.getInfloSiteNo(this);
    }

    @Override
    public String getNeedAdultCertification() {
        return AttnFields.getNeedAdultCertification(this);
    }

    @Nullable
    @Override
    public String getUItemIdAndSaleStrNo() {
        return AttnFields.getUItemIdAndSaleStrNo(this);
    }

}
