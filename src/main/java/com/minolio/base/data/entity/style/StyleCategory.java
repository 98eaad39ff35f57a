/*
 * Pairs a category id with its name as two plain strings. Both stay null until set and are stored
 * without checks.
 */
package com.minolio.base.data.entity.style;

// 스타일 이미지 카테고리
public class StyleCategory {
    String imgCtgId;
    String imgCtgNm;

    public String getImgCtgId() {
        return imgCtgId;
    }

    public String getImgCtgNm() {
        return imgCtgNm;
    }

    public void setImgCtgId(String imgCtgId) {
        this.imgCtgId = imgCtgId;
    }

    public void setImgCtgNm(String imgCtgNm) {
        this.imgCtgNm = imgCtgNm;
    }
}
