/*
 * Four string fields, each null until set: a type name, a type code, a text color code and a
 * default type name. The getters return them unchanged and the setters store values without
 * checks, so the format of the color code is left to the caller.
 */
package com.minolio.base.data.entity.style;

// 스타일 이미지 세부 유형 (StyleImgDetect 의 imgSwapList 항목)
public class StyleSwapType {
    String imgrTypeNm;
    String imgrTypeCd;
    String imgrTypeTextRgbCd;
    String imgDefaultTypeNm;

    public String getImgDefaultTypeNm() {
        return imgDefaultTypeNm;
    }

    public String getImgrTypeCd() {
        return imgrTypeCd;
    }

    public String getImgrTypeNm() {
        return imgrTypeNm;
    }

    public String getImgrTypeTextRgbCd() {
        return imgrTypeTextRgbCd;
    }

    public void setImgDefaultTypeNm(String imgDefaultTypeNm) {
        this.imgDefaultTypeNm = imgDefaultTypeNm;
    }

    public void setImgrTypeCd(String imgrTypeCd) {
        this.imgrTypeCd = imgrTypeCd;
    }

    public void setImgrTypeNm(String imgrTypeNm) {
        this.imgrTypeNm = imgrTypeNm;
    }

    public void setImgrTypeTextRgbCd(String imgrTypeTextRgbCd) {
        this.imgrTypeTextRgbCd = imgrTypeTextRgbCd;
    }
}
