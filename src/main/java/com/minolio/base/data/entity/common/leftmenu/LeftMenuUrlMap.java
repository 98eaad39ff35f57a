package com.minolio.base.data.entity.common.leftmenu;

/**
 * 공통 :: 디스플레이 카테고리 MAP(좌측 메뉴 용 URL 데이터)
 */
public class LeftMenuUrlMap {

    /**
     * Pairs one site number with its menu URL. Both fields may be null.
     */
    String siteNo;
    String url;

    public String getSiteNo() {
        return siteNo;
    }

    public String getUrl() {
        return url;
    }

    public void setSiteNo(String siteNo) {
        this.siteNo = siteNo;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
