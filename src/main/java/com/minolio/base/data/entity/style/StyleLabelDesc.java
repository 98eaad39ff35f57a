/*
 * Holds four strings for one label detail: a detail code, a detail name, a description and an
 * image url. Each stays null until set, and the setters store values without checks. The class
 * implements Serializable, so any field added later must also be serializable.
 */
package com.minolio.base.data.entity.style;

import java.io.Serializable;

public class StyleLabelDesc implements Serializable {
    String labelDtlCd;
    String labelDtlNm;
    String labelDesc;
    String labelDescImgUrl;

    public String getLabelDesc() {
        return labelDesc;
    }

    public String getLabelDescImgUrl() {
        return labelDescImgUrl;
    }

    public String getLabelDtlCd() {
        return labelDtlCd;
    }

    public String getLabelDtlNm() {
        return labelDtlNm;
    }

    public void setLabelDesc(String labelDesc) {
        this.labelDesc = labelDesc;
    }

    public void setLabelDescImgUrl(String labelDescImgUrl) {
        this.labelDescImgUrl = labelDescImgUrl;
    }

    public void setLabelDtlCd(String labelDtlCd) {
        this.labelDtlCd = labelDtlCd;
    }

    public void setLabelDtlNm(String labelDtlNm) {
        this.labelDtlNm = labelDtlNm;
    }
}
