/*
 * A best-items category that can be shown as a TabItem, using the category id and name, and passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must stay
 * in step: nine strings in a fixed order, then a marker byte and, only when the marker is 1, the
 * item list. Booleans and ints travel as text and are parsed back, with fallbacks when parsing
 * fails. CREATOR is what the platform calls to rebuild an instance from a Parcel.
 */
package com.minolio.base.data.entity.specialstore;

import android.os.Parcel;
import android.os.Parcelable;

import com.minolio.base.data.entity.ItemUnit;

import java.util.ArrayList;

import unnamed.TabItem;

public class BestItemData implements Parcelable, TabItem {
    String dispCtgId;		// 전시 카테고리 ID
    String dispCtgNm;		// 전시 카테고리 명
    String dispCtgLinkUrl;	// 전시 카테고리 링크 주소
    boolean hasNext;		// 다음 페이지 존재여부
    int pageSize;			// Best 항목 데이터 건수
    String sort;			// 상품 정렬항목 정보
    boolean valid;			// Best 카테고리 사용 유무

    /**
     * showing and titlePos are also written to the parcel, so their values survive a round trip
     * along with the other fields.
     */
    boolean showing;		// 보여지고 있는 중인 Tab인가?
    int titlePos;	// 위치

    ArrayList<ItemUnit> ctgItemList; // 상품 목록


    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<ItemUnit> getCtgItemList() {
        return ctgItemList;
    }

    public String getDispCtgId() {
        return dispCtgId;
    }

    public String getDispCtgLinkUrl() {
        return dispCtgLinkUrl;
    }

    public String getDispCtgNm() {
        return dispCtgNm;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSort() {
        return sort;
    }

    @Override
    public String getTabItemId() {
        return dispCtgId;
    }

    @Override
    public String getTabItemNm() {
        return dispCtgNm;
    }

    public int getTitlePos() {
        return titlePos;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean isValid() {
        return valid;
    }

    public void setCtgItemList(ArrayList<ItemUnit> ctgItemList) {
        this.ctgItemList = ctgItemList;
    }

    public void setDispCtgId(String dispCtgId) {
        this.dispCtgId = dispCtgId;
    }

    public void setDispCtgLinkUrl(String dispCtgLinkUrl) {
        this.dispCtgLinkUrl = dispCtgLinkUrl;
    }

    public void setDispCtgNm(String dispCtgNm) {
        this.dispCtgNm = dispCtgNm;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTitlePos(int titlePos) {
        this.titlePos = titlePos;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dispCtgId);
        dest.writeString(dispCtgNm);
        // A null link is written as an empty string, so after a round trip dispCtgLinkUrl is ""
        // rather than null.
        dest.writeString(dispCtgLinkUrl == null ? "" : dispCtgLinkUrl);
        // Booleans are written as "Y" or "N" text, and the reader treats only "Y" as true.
        dest.writeString(hasNext ? "Y" : "N");
        // Ints are written as decimal text; for example, pageSize 30 becomes "30" and parses back
        // to 30.
        dest.writeString(pageSize + "");
        dest.writeString(sort);
        dest.writeString(valid ? "Y" : "N");
        dest.writeString(showing ? "Y" : "N");
        dest.writeString(titlePos + "");

        // The marker byte keeps null and non-null apart: null writes 0 and no list, so the reader
        // leaves ctgItemList null, while an empty list writes 1 and comes back empty.
        if(ctgItemList == null) {
            dest.writeByte((byte)0);
        } else {
            dest.writeByte((byte)1);
            dest.writeList(ctgItemList);
        }
    }

    public static final Creator<BestItemData> CREATOR = new Creator<BestItemData>() {
        @Override
        public BestItemData createFromParcel(Parcel source){
            return new BestItemData(source);
        }
        @Override
        public BestItemData[] newArray(int size) {
            return new BestItemData[size];
        }
    };

    public BestItemData() { }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; reordering either side shifts
     * every later value.
     */
    public BestItemData(Parcel src) {
        dispCtgId = src.readString();
        dispCtgNm = src.readString();
        dispCtgLinkUrl = src.readString();
        hasNext = "Y".equals(src.readString());
        String pageSizeStr = src.readString();
        try {
            // If the text is null or not a number, parseInt throws NumberFormatException and
            // pageSize falls back to 20.
            pageSize = Integer.parseInt(pageSizeStr);
        } catch(NumberFormatException e) {
            pageSize = 20;
        }
        sort = src.readString();
        valid = "Y".equals(src.readString());
        showing = "Y".equals(src.readString());

        String titlePosStr = src.readString();
        try {
            // Follows the same pattern as pageSize, but an unparseable position becomes 0.
            titlePos = Integer.parseInt(titlePosStr);
        } catch(NumberFormatException e) {
            titlePos = 0;
        }

        byte type = src.readByte();
        if(type == 1) {
            ctgItemList = new ArrayList<>();
            // ItemUnit's class loader is passed so the list's elements can be rebuilt from the
            // parcel.
            src.readList(ctgItemList, ItemUnit.class.getClassLoader());
        }
    }
}
