/*
 * Mutable holder of a shop's text fields: background and representative image URLs, ids, a self
 * URL, a description, two address fields, a status message, a title and a subtitle, each a plain
 * string with a getter and setter.
 */
package com.minolio.base.data.entity.brich;

public class SsgBrichShopItem {
	String bakgrndImgUrl;
	/**
	 * lrnkSplVenId and splVenId share names with fields of KeywordList, but nothing here links
	 * instances of the two classes.
	 */
	String lrnkSplVenId;
	String repImgUrl;
	String selrhId;
	String selrhSelfUrl;
	String selrhShopDesc;
	/**
	 * The two address fields are stored independently, and neither setter fills or checks the
	 * other.
	 */
	String selrhShopLotnoAddr;
	String selrhShopRoadNmAddr;
	String selrhStatMsgCntt;
	String selrhSubtitlNm;
	String selrhTitleNm;
	String splVenId;
	
	/**
	 * Getters return null for any field never set, since there are no initializers or
	 * constructors.
	 */
	public String getBakgrndImgUrl() {
		return bakgrndImgUrl;
	}
	public String getLrnkSplVenId() {
		return lrnkSplVenId;
	}
	public String getRepImgUrl() {
		return repImgUrl;
	}
	public String getSelrhId() {
		return selrhId;
	}
	public String getSelrhSelfUrl() {
		return selrhSelfUrl;
	}
	public String getSelrhShopDesc() {
		return selrhShopDesc;
	}
	public String getSelrhShopLotnoAddr() {
		return selrhShopLotnoAddr;
	}
	public String getSelrhShopRoadNmAddr() {
		return selrhShopRoadNmAddr;
	}
	public String getSelrhStatMsgCntt() {
		return selrhStatMsgCntt;
	}
	public String getSelrhSubtitlNm() {
		return selrhSubtitlNm;
	}
	public String getSelrhTitleNm() {
		return selrhTitleNm;
	}
	public String getSplVenId() {
		return splVenId;
	}
	/**
	 * Setters assign without validation, so null, empty or malformed URLs pass through to whatever
	 * reads them.
	 */
	public void setBakgrndImgUrl(String bakgrndImgUrl) {
		this.bakgrndImgUrl = bakgrndImgUrl;
	}
	public void setLrnkSplVenId(String lrnkSplVenId) {
		this.lrnkSplVenId = lrnkSplVenId;
	}
	public void setRepImgUrl(String repImgUrl) {
		this.repImgUrl = repImgUrl;
	}
	public void setSelrhId(String selrhId) {
		this.selrhId = selrhId;
	}
	public void setSelrhSelfUrl(String selrhSelfUrl) {
		this.selrhSelfUrl = selrhSelfUrl;
	}
	public void setSelrhShopDesc(String selrhShopDesc) {
		this.selrhShopDesc = selrhShopDesc;
	}
	public void setSelrhShopLotnoAddr(String selrhShopLotnoAddr) {
		this.selrhShopLotnoAddr = selrhShopLotnoAddr;
	}
	public void setSelrhShopRoadNmAddr(String selrhShopRoadNmAddr) {
		this.selrhShopRoadNmAddr = selrhShopRoadNmAddr;
	}
	public void setSelrhStatMsgCntt(String selrhStatMsgCntt) {
		this.selrhStatMsgCntt = selrhStatMsgCntt;
	}
	public void setSelrhSubtitlNm(String selrhSubtitlNm) {
		this.selrhSubtitlNm = selrhSubtitlNm;
	}
	public void setSelrhTitleNm(String selrhTitleNm) {
		this.selrhTitleNm = selrhTitleNm;
	}
	public void setSplVenId(String splVenId) {
		this.splVenId = splVenId;
	}
}
