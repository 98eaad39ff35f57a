/*
 * Holds one read-only entry of text values: shppTime, shppTypeNm, color codes, image and link
 * URLs, a title and siteNo, all kept as unparsed strings.
 */
package com.minolio.base.data.entity;

public class ShppTimeList {
	String bakgrndColrCdVal;
	String imgUrl;
	String lnkdUrl;
	String msgColorFirst;
	String msgColorSecond;
	/**
	 * There are no setters or constructors, so every field stays null unless same-package code or
	 * reflection fills it; each getter returns its own field and none is derived from another.
	 */
	String msgColrCdVal;
	String msgNoColorFirst;
	String msgNoColorSecond;
	String shppTime;
	String shppTypeNm;
	String siteNo;
	String title;
	
	public String getBakgrndColrCdVal() {
		return bakgrndColrCdVal;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public String getLnkdUrl() {
		return lnkdUrl;
	}
	public String getMsgColorFirst() {
		return msgColorFirst;
	}
	public String getMsgColorSecond() {
		return msgColorSecond;
	}
	public String getMsgColrCdVal() {
		return msgColrCdVal;
	}
	public String getMsgNoColorFirst() {
		return msgNoColorFirst;
	}
	public String getMsgNoColorSecond() {
		return msgNoColorSecond;
	}
	public String getShppTime() {
		return shppTime;
	}
	public String getShppTypeNm() {
		return shppTypeNm;
	}
	public String getSiteNo() {
		return siteNo;
	}
	public String getTitle() {
		return title;
	}
	
}
