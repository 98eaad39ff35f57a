/*
 * Holds a sales event block: a list of ItemUnit entries and saleEventTime, kept as an unparsed
 * string.
 */
package com.minolio.base.data.entity.base;

import com.minolio.base.data.entity.ItemUnit;

import java.util.ArrayList;

public class ProductListJumpoEventItem {
	ArrayList<ItemUnit> itemList;
	/**
	 * Any time format or time zone is left to whoever sets it.
	 */
	String saleEventTime;					// 정점 마감 시간
	
	public ArrayList<ItemUnit> getItemList() {
		return itemList;
	}
	public String getSaleEventTime() {
		return saleEventTime;
	}
	public void setItemList(ArrayList<ItemUnit> itemList) {
		this.itemList = itemList;
	}
	public void setSaleEventTime(String saleEventTime) {
		this.saleEventTime = saleEventTime;
	}
	
	
}
