/*
 * Wraps a list of PushCard entries with a code and a message string; the list is stored and
 * returned as the same reference, and it is null until setCardList is called.
 */
package com.minolio.base.data.entity.setting;

import java.util.ArrayList;

public class PushCardInfo {
	String code;
	String message;
	ArrayList<PushCard> cardList;
	public ArrayList<PushCard> getCardList() {
		return cardList;
	}
	public String getCode() {
		return code;
	}
	public String getMessage() {
		return message;
	}
	public void setCardList(ArrayList<PushCard> cardList) {
		this.cardList = cardList;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setMessage(String message) {
		this.message = message;
	}

}
