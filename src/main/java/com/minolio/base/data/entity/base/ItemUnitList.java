/*
 * A page of ItemUnit entries with hasNext and pageSize as unparsed strings, plus a titleBanr
 * banner.
 */
package com.minolio.base.data.entity.base;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.ItemUnit;

import java.util.ArrayList;

public class ItemUnitList {
	String hasNext;
	ArrayList<ItemUnit> itemList;							// ItemUnit
	String pageSize;
	
	/**
	 * titleBanr has a getter but no setter, so unlike the other fields it cannot be assigned from
	 * outside the package.
	 */
	BannerList titleBanr;									// 배분내 베너
	public String getHasNext() {
		return hasNext;
	}
	public ArrayList<ItemUnit> getItemList() {
		return itemList;
	}
	public String getPageSize() {
		return pageSize;
	}
	
	public BannerList getTitleBanr() {
		return titleBanr;
	}
	public void setHasNext(String hasNext) {
		this.hasNext = hasNext;
	}
	public void setItemList(ArrayList<ItemUnit> itemList) {
		this.itemList = itemList;
	}
	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}
	
	
}
