/*
 * Mutable holder for one theme shop entry, adding image, ad flag, two new-mark flags, name and
 * title strings to what LinkInfo holds.
 */
package com.minolio.base.data.entity;

public class ThemeShopList extends LinkInfo{
	
	String imgFileNm;	// 이미지 주소
	String isAdYn;		// 광고 여부
	/**
	 * isNewYn and newYn are separate fields, and setting one leaves the other unchanged, so each
	 * reader must choose which one it checks.
	 */
	String isNewYn;		// N 표시 여부
	String newYn;		// N 표시 여부
	String svcNm;		// 상품 이름
	String title;		// 타이틀
	
	public String getImgFileNm() {
		return imgFileNm;
	}
	public String getIsAdYn() {
		return isAdYn;
	}
	public String getIsNewYn() {
		return isNewYn;
	}
	public String getNewYn() {
		return newYn;
	}
	public String getSvcNm() {
		return svcNm;
	}
	public String getTitle() {
		return title;
	}
	public void setImgFileNm(String imgFileNm) {
		this.imgFileNm = imgFileNm;
	}
	public void setIsAdYn(String isAdYn) {
		this.isAdYn = isAdYn;
	}
	public void setIsNewYn(String isNewYn) {
		this.isNewYn = isNewYn;
	}
	public void setNewYn(String newYn) {
		this.newYn = newYn;
	}
	public void setSvcNm(String svcNm) {
		this.svcNm = svcNm;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
