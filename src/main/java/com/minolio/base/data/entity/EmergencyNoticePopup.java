/*
 * Main popup variant that adds notice text, its link URL, position and color values, and a type
 * code. The Parcel constructor lets super read the parent's fields first, then reads four strings
 * in a fixed order, so the writer must place them after the parent's data. popupTypeCd is not read
 * from the parcel and stays null after construction. Each attention-related getter delegates to
 * AttnFields, passing this popup.
 */
package com.minolio.base.data.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;

import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.AttnFields;

/**
 * Silences the lint check for a missing CREATOR, since this class declares none of its own.
 */
@SuppressLint("ParcelCreator")
public class EmergencyNoticePopup extends MainPopupItem {
    String popupText;
    String popupTextUrl;
    String popupTextPstVal;
    String popupTextColrVal;
    String popupTypeCd;

    public EmergencyNoticePopup(Parcel popup) {
        super(popup);
        this.popupText = popup.readString();
        this.popupTextUrl = popup.readString();
        this.popupTextPstVal = popup.readString();
        this.popupTextColrVal = popup.readString();
    }


    public String getPopupText() {
        return popupText;
    }

    public String getPopupTextColrVal() {
        return popupTextColrVal;
    }

    public String getPopupTextPstVal() {
        return popupTextPstVal;
    }

    public String getPopupTextUrl() {
        return popupTextUrl;
    }
    public String getPopupTypeCd() {
        return popupTypeCd;
    }

    @Nullable
    @Override
    public String getAttnDivCd() {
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

    /**
     * Holds the type code strings "10", "20" and "30" as constants. With SOURCE retention, the
     * annotation itself leaves nothing behind at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ENP_TYPE_CD {
        String TYPE_10 = "10";
        String TYPE_20 = "20";
        String TYPE_30 = "30";
    }
}
