/*
 * A display category node that forms a tree through subDispCtgList, serves as a TabItem using its
 * id and name, and is Parcelable so a whole subtree can be passed between Android components.
 * writeToParcel writes six strings, then a marker byte and, when the marker is 1, the child list,
 * whose entries are written the same way in turn. The Parcel constructor reads them back in the
 * same order, and CREATOR lets the platform rebuild each node, including the children inside the
 * list.
 */
package com.minolio.base.data.entity.specialstore;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.TabItem;

public class CtgTree implements Parcelable, TabItem {
	String dispCtgId; // 전시 카테고리 ID
	String dispCtgNm; // 전시 카테고리 명
	String dispCtgLinkUrl; // 전시 카테고리 링크 주소
	String dispCtgImgUrl;
	String dispCtgTypeCd; // 전시 카테고리 유형
	String menuType;
	
    ArrayList<CtgTree> subDispCtgList; // 하위 카테고리 리스트

    public String getDispCtgId() {
		return dispCtgId;
	}

	public String getDispCtgImgUrl() {
	    return dispCtgImgUrl;
    }

    public String getDispCtgLinkUrl() {
        return dispCtgLinkUrl;
    }

	public String getDispCtgNm() {
		return dispCtgNm;
	}

	public String getDispCtgTypeCd() {
		return dispCtgTypeCd;
	}

	public String getMenuType() {
		return menuType;
	}

	public ArrayList<CtgTree> getSubDispCtgList() {
		return subDispCtgList;
	}

	@Override
	public String getTabItemId() {
		return dispCtgId;
	}

	@Override
	public String getTabItemNm() {
		return dispCtgNm;
	}

	public void setDispCtgId(String dispCtgId) {
		this.dispCtgId = dispCtgId;
	}

	public void setDispCtgImgUrl(String dispCtgImgUrl) {
	    this.dispCtgImgUrl = dispCtgImgUrl;
    }

    public void setDispCtgLinkUrl(String dispCtgLinkUrl) {
        this.dispCtgLinkUrl = dispCtgLinkUrl;
    }

	public void setDispCtgNm(String dispCtgNm) {
		this.dispCtgNm = dispCtgNm;
	}

	public void setDispCtgTypeCd(String dispCtgTypeCd) {
		this.dispCtgTypeCd = dispCtgTypeCd;
	}

	public void setMenuType(String menuType) {
		this.menuType = menuType;
	}

	public void setSubDispCtgList(ArrayList<CtgTree> subDispCtgList) {
		this.subDispCtgList = subDispCtgList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(dispCtgId);
		dest.writeString(dispCtgNm);
		dest.writeString(dispCtgLinkUrl);
		dest.writeString(dispCtgImgUrl);
		dest.writeString(dispCtgTypeCd);
		dest.writeString(menuType);
		// A null child list writes 0 and is read back as null, while an empty list writes 1 and
		// comes back empty, so leaf checks should allow for both.
		if(subDispCtgList == null) {
			dest.writeByte((byte)0);
		} else {
			dest.writeByte((byte)1);
			// writeList writes each child as a Parcelable, which calls this method again, so the
			// recursion ends at nodes whose list is null or empty.
			dest.writeList(subDispCtgList);
		}
	}

	public static final Creator<CtgTree> CREATOR = new Creator<CtgTree>() {
		@Override
		public CtgTree createFromParcel(Parcel source){
			return new CtgTree(source);
		}
		@Override
		public CtgTree[] newArray(int size) {
			return new CtgTree[size];
		}
	};

	public CtgTree() { }

	/**
	 * Field order must match writeToParcel exactly; unlike BestItemData, null strings here are
	 * written and read back as null.
	 */
	public CtgTree(Parcel src) {
		dispCtgId = src.readString();
		dispCtgNm = src.readString();
		dispCtgLinkUrl = src.readString();
		dispCtgImgUrl = src.readString();
		dispCtgTypeCd = src.readString();
		menuType = src.readString();

		byte type = src.readByte();
		if(type == 1) {
			subDispCtgList = new ArrayList<>();
			// CtgTree's class loader is passed so the nested CtgTree children can be found when
			// the list is read.
			src.readList(subDispCtgList, CtgTree.class.getClassLoader());
		}
	}
}
