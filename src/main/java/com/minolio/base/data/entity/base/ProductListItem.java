/*
 * Mutable product list page holding promotion banners, ItemUnit entries, a size set, a sales event
 * block, a title and paging values, with one getter and one setter per field.
 */
package com.minolio.base.data.entity.base;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.ItemUnit;

import java.util.ArrayList;

public class ProductListItem {
	ArrayList<BannerList> pnshopBanrList;			// 프로모션 베너
	ArrayList<ItemUnit> itemList;
	ArrayList<String> sizeSet;
	/**
	 * totalCount, hasNext and pageSize stay strings, so callers must parse them and handle null or
	 * non-numeric text themselves.
	 */
	String totalCount;
	String hasNext;
	String pageSize;
	ProductListJumpoEventItem strSalesEvent;
	/**
	 * useSizeYn is a separate flag from sizeSet, and nothing here ties one to the other, so a null
	 * or empty sizeSet can coexist with any flag value.
	 */
	String useSizeYn;
	String title;

	public String getHasNext() {
		return hasNext;
	}
	public ArrayList<ItemUnit> getItemList() {
		return itemList;
	}
	public String getPageSize() {
		return pageSize;
	}
	public ArrayList<BannerList> getPnshopBanrList() {
		return pnshopBanrList;
	}
	public ArrayList<String> getSizeSet() {
		return sizeSet;
	}
	public ProductListJumpoEventItem getStrSalesEvent() {
		return strSalesEvent;
	}
	public String getTitle() {
		return title;
	}
	public String getTotalCount() {
		return totalCount;
	}
	public String getUseSizeYn() {
		return useSizeYn;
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
	public void setPnshopBanrList(ArrayList<BannerList> pnshopBanrList) {
		this.pnshopBanrList = pnshopBanrList;
	}
	public void setSizeSet(ArrayList<String> sizeSet) {
		this.sizeSet = sizeSet;
	}
	/**
	 * Setters store the given reference without copying, so later changes to a passed list or
	 * event object show through the getters.
	 */
	public void setStrSalesEvent(ProductListJumpoEventItem strSalesEvent) {
		this.strSalesEvent = strSalesEvent;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}
	public void setUseSizeYn(String useSizeYn) {
		this.useSizeYn = useSizeYn;
	}
}
