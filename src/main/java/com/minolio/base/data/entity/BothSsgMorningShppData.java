package com.minolio.base.data.entity;

/**
 * Has no setters, so values come only from the fields being filled directly. Each getter returns
 * null for a field never filled.
 */
public class BothSsgMorningShppData {
    String otherCartableYn;	// S	상대사이트 구매가능여부 //  Y, N
    String otherItemLnkd;	// S	상대 사이트 연결URL
    String otherSalestrNo;	// S	상대사이트 판매업체번호
    String otherSiteDpNm;	// S	상대사이트 사이트 표시명
    String otherSiteNo;		// S	상대사이트 사이트 번호
    String psblYn;	// S	상품권한여부 //  Y, N

    public String getOtherCartableYn() {
        return otherCartableYn;
    }

    public String getOtherItemLnkd() {
        return otherItemLnkd;
    }

    public String getOtherSalestrNo() {
        return otherSalestrNo;
    }

    public String getOtherSiteDpNm() {
        return otherSiteDpNm;
    }

    public String getOtherSiteNo() {
        return otherSiteNo;
    }

    public String getPsblYn() {
        return psblYn;
    }

}
