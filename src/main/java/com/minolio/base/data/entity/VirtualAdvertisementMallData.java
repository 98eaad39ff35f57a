/*
 * Read-only strings: endDts, a link URL and two logo image URLs.
 */
package com.minolio.base.data.entity;

public class VirtualAdvertisementMallData {
	String endDts;
	String linkUrl;
	String mallMvmtLogoImgUrl;
	String gnbTopLogoImgUrl;
	public String getEndDts() {
		return endDts;
	}
	public String getLinkUrl() {
		return linkUrl;
	}
	public String getMallMvmtLogoImgUrl() {
		return mallMvmtLogoImgUrl;
	}
	/**
	 * The getter name drops the gnb prefix of the field it returns.
	 */
	public String getTopLogoImgUrl() {
		return gnbTopLogoImgUrl;
	}
	
}
