/*
 * Carries a keyword and two id strings between Android components through a Parcel, with a getter
 * and setter for each.
 */
package com.minolio.base.data.entity.brich;

import android.os.Parcel;
import android.os.Parcelable;

public class KeywordList implements Parcelable {

	String keyword;
	String lrnkSplVenId;
	String splVenId;

	/**
	 * CREATOR is the static field Android looks up to rebuild instances, and it delegates to the
	 * Parcel constructor.
	 */
	public static final Parcelable.Creator<KeywordList> CREATOR = new Parcelable.Creator<KeywordList>() {
		@Override
		public KeywordList createFromParcel(Parcel source) {
			return new KeywordList(source);
		}

		@Override
		public KeywordList[] newArray(int size) {
			return new KeywordList[size];
		}
	};

	/**
	 * This is the only constructor, so every instance is built from a Parcel, and its reads must
	 * run keyword, lrnkSplVenId, splVenId in the same order writeToParcel writes them.
	 */
	public KeywordList(Parcel source) {
		keyword = source.readString();
		lrnkSplVenId = source.readString();
		splVenId = source.readString();
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written.
		return 0;
	}

	public String getKeyword() {
		return keyword;
	}

	public String getLrnkSplVenId() {
		return lrnkSplVenId;
	}

	public String getSplVenId() {
		return splVenId;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setLrnkSplVenId(String lrnkSplVenId) {
		this.lrnkSplVenId = lrnkSplVenId;
	}

	public void setSplVenId(String splVenId) {
		this.splVenId = splVenId;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(keyword);
		dest.writeString(lrnkSplVenId);
		dest.writeString(splVenId);
	}
}
