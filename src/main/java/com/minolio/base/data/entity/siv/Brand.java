/*
 * Brand data that extends BannerList with its own id, name and display flag. The overridden Attn
 * getters, along with the site-number, adult-certification and item/store getters, are each
 * answered by passing this whole object to the matching static method of AttnFields. Only the
 * brand id and name accessors read or write fields declared here.
 */
package com.minolio.base.data.entity.siv;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;

import unnamed.AttnFields;

public class Brand extends BannerList {
	private String	brandId;		// 브랜드ID
	private String	brandNm;		// 브랜드명
	/**
	 * Unlike brandId and brandNm, this flag's accessors override nothing in BannerList.
	 */
	private String	dispYn;			// 전시여부

	@Nullable
	@Override
	public String getAttnDivCd() {
		// The whole object is handed over, so the result can depend on anything this object
		// exposes, not on a field of this class.
		return AttnFields.getAttnDivCd(this);
	}

	@Nullable
	@Override
	public String getAttnDivDtlCd() {
		return AttnFields.getAttnDivDtlCd(this);
	}

	@Nullable
	@Override
	public String getAttnTgtIdnfNo1() {
		return AttnFields.getAttnTgtIdnfNo1(this);
	}

	@Nullable
	@Override
	public String getAttnTgtIdnfNo2() {
		return AttnFields.getAttnTgtIdnfNo2(this);
	}

	@Override
	public String getBrandId() {
		return brandId;
	}

	@Override
	public String getBrandNm() {
		// Only the &amp; entity is decoded, and only on read, so the stored value keeps it. A null
		// name passes through unchanged.
		return brandNm != null ? brandNm.replaceAll("&amp;", "&") : brandNm;
	}

	public String getDispYn() {
		return dispYn;
	}

	@Nullable
	@Override
	public String getInfloSiteNo() {
		return AttnFields.getInfloSiteNo(this);
	}

	@Override
	public String getNeedAdultCertification() {
		return AttnFields.getNeedAdultCertification(this);
	}

	@Nullable
	@Override
	public String getUItemIdAndSaleStrNo() {
		return AttnFields.getUItemIdAndSaleStrNo(this);
	}

	@Override
	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	@Override
	public void setBrandNm(String brandNm) {
		this.brandNm = brandNm;
	}

	public void setDispYn(String dispYn) {
		this.dispYn = dispYn;
	}
}
