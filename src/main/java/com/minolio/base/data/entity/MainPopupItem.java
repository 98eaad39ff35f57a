/*
 * Popup data built on BannerList. It adds a POPUP_TYPE tag, an attached AdvertiseItem and a
 * modification stamp, and it can be sent through a Parcel. Parcelling extends BannerList's own
 * format by appending uniqkey and then modDts, and the Parcel constructor reads them back in that
 * order after BannerList has read its part. The attention-related getters pass this object to
 * AttnFields instead of reading fields here. getUniqkey derives a key from the image file name and
 * falls back to modDts when the name is empty.
 */
package com.minolio.base.data.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tracking.advert.data.entity.AdvertiseItem;

import java.util.List;

import unnamed.AttnFields;

public class MainPopupItem extends BannerList {

    public enum POPUP_TYPE {
        EMER,       // 긴급
        MAIN,       // 메인
        PUSH,       // 푸쉬네이션
        SERVICE,    // 서비스 레이어
        VVIP,       // vvip
        EMORNING,
        TRIP,       // 트립
        TARGET,     // 타겟링.
        TEMPLATE    // 템플릿
    }

    /**
     * Not written to the Parcel, so it is null on an item rebuilt by the Parcel constructor; the
     * same holds for type.
     */
    AdvertiseItem adItem;
    private POPUP_TYPE type;
    String uniqkey;
    String modDts;          // 수정일시, uniqkey 만들기 위해.

    public MainPopupItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AdvertiseItem getAdItem() {
        return adItem;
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

    public String getModDts() {
        return modDts;
    }

    @Override
    public String getNeedAdultCertification() {
        return AttnFields.getNeedAdultCertification(this);
    }

    public MainPopupItem.POPUP_TYPE getType() {
        return this.type;
    }

    @Nullable
    @Override
    public String getUItemIdAndSaleStrNo() {
        return AttnFields.getUItemIdAndSaleStrNo(this);
    }

    public String getUniqkey() {
        try {
            if (TextUtils.isEmpty(imgFileNm)) imgFileNm = modDts;   //파라미터 존재하지 않을때 처리.
            Uri uri = Uri.parse(imgFileNm);
            List<String> listFileName = uri.getPathSegments();
            return (listFileName == null || listFileName.size() == 0) ? "" : listFileName.get(listFileName.size() - 1);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void setAdItem(AdvertiseItem advertiseItem) {
        this.adItem = advertiseItem;
    }

    public void setModDts(String modDts) {
        this.modDts = modDts;
    }

    public void setType(MainPopupItem.POPUP_TYPE poup_type) {
        this.type = poup_type;
    }

    public void setUniqkey(String uniqkey) {
        this.uniqkey = uniqkey;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order matters: the Parcel constructor reads BannerList's data first, then uniqkey, then
        // modDts, so a new field must be added at the same position in both places.
        super.writeToParcel(parcel, i);
        parcel.writeString(this.uniqkey);
        parcel.writeString(this.modDts);
    }

    public static final Parcelable.Creator<MainPopupItem> CREATOR = new Parcelable.Creator<MainPopupItem>() {
        @Override
        public MainPopupItem createFromParcel(Parcel parcel) {
            return new MainPopupItem(parcel);
        }

        @Override
        public MainPopupItem[] newArray(int i) {
            return new MainPopupItem[i];
        }
    };

    public MainPopupItem(Parcel parcel) {
        super(parcel);
        this.uniqkey = parcel.readString();
        this.modDts = parcel.readString();
    }


}
