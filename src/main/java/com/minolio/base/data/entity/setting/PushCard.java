/*
 * Holds one card entry as three strings: a code, a name and a selection flag, each read and
 * written only through its own getter and setter.
 */
package com.minolio.base.data.entity.setting;

public class PushCard {
	String crdCd;
	String crdNm;
	String selectedYn;
	public String getCrdCd() {
		return crdCd;
	}
	public String getCrdNm() {
		return crdNm;
	}
	public String getSelectedYn() {
		return selectedYn;
	}
	public void setCrdCd(String crdCd) {
		this.crdCd = crdCd;
	}
	public void setCrdNm(String crdNm) {
		this.crdNm = crdNm;
	}
	public void setSelectedYn(String selectedYn) {
		this.selectedYn = selectedYn;
	}

}
