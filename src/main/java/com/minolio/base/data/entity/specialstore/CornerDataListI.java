/*
 * A corner data entry that extends ItemList with a type, category id, name and link, a url, banner
 * name and description, and six SpecialBanner slots. The banner name, banner description and
 * SpecialBanner slots have getters but no setters in this class. Getters return the stored
 * references as they are.
 */
package com.minolio.base.data.entity.specialstore;

import com.minolio.base.data.entity.ItemList;

public class CornerDataListI extends ItemList {
		String type;
		String dispCtgId;
		String url;
		String dispCtgNm;
		String dispCtgLinkUrl;
		String banrNm;
		String banrDesc;

		/**
		 * Each slot is a SpecialBanner reference that stays null unless assigned.
		 */
		SpecialBanner imageBanr;
		SpecialBanner textBanr1;
		SpecialBanner textBanr2;
		SpecialBanner textBanr3;
		SpecialBanner textBanr;
		SpecialBanner vodBanr;

	public String getBanrDesc() {
		return banrDesc;
	}

	public String getBanrNm() {
		return banrNm;
	}
	public String getDispCtgId() {
			return dispCtgId;
		}

		public String getDispCtgLinkUrl() {
			return dispCtgLinkUrl;
		}

		public String getDispCtgNm() {
			return dispCtgNm;
		}

		public SpecialBanner getImageBanr() {
			return imageBanr;
		}

		public SpecialBanner getTextBanr1() {
			return textBanr1;
		}

		public SpecialBanner getTextBanr2() {
			return textBanr2;
		}

		public SpecialBanner getTextBanr3() {
			return textBanr3;
		}

		public SpecialBanner getVodBanr() {
			return vodBanr;
		}

		public String getType() {
			return type;
		}

		public String getUrl() {
			return url;
		}

		public void setDispCtgId(String dispCtgId) {
			this.dispCtgId = dispCtgId;
		}

		public void setDispCtgNm(String dispCtgNm) {
			this.dispCtgNm = dispCtgNm;
		}

		public void setType(String type) {
			this.type = type;
		}

		public void setUrl(String url) {
			this.url = url;
		}

	}
