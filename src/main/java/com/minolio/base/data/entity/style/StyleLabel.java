/*
 * Holds one label as a group code and name, a detail code and name, and three color code strings.
 * The copy constructor and the four-argument constructor copy only the code and name fields into
 * new String objects and leave the color fields null. isEqual matches two labels when both group
 * and detail codes are equal, ignoring names and colors.
 */
package com.minolio.base.data.entity.style;

import java.io.Serializable;

public class StyleLabel implements Serializable {
    String labelCd;
    String labelNm;
    String labelDtlCd;
    String labelDtlNm;

    String imgrLabelTextRgbCd;
    String imgrLabelBakgrndRgbCd;
    String imgrLabelOutlnRgbCd;

    public StyleLabel() {
    }

    /**
     * Throws NullPointerException if data is null or if any of its four code and name fields is
     * null, because new String(null) fails.
     */
    public StyleLabel(StyleLabel data) {
        labelCd = new String(data.getLabelCd());
        labelNm = new String(data.getLabelNm());
        labelDtlCd = new String(data.getLabelDtlCd());
        labelDtlNm = new String(data.getLabelDtlNm());
    }

    /**
     * Each argument must be non-null, for the same reason as in the copy constructor.
     */
    public StyleLabel(String labelCd, String labelNm, String labelDtlCd, String labelDtlNm) {
        this.labelCd = new String(labelCd);
        this.labelNm = new String(labelNm);
        this.labelDtlCd = new String(labelDtlCd);
        this.labelDtlNm = new String(labelDtlNm);
    }

    public String getImgrLabelBakgrndRgbCd() {
        return imgrLabelBakgrndRgbCd;
    }

    public String getImgrLabelOutlnRgbCd() {
        return imgrLabelOutlnRgbCd;
    }

    public String getImgrLabelTextRgbCd() {
        return imgrLabelTextRgbCd;
    }

    public String getLabelCd() {
        return labelCd;
    }

    public String getLabelDtlCd() {
        return labelDtlCd;
    }

    public String getLabelDtlNm() {
        return labelDtlNm;
    }

    public String getLabelNm() {
        return labelNm;
    }

    /**
     * Returns false for a null argument. Otherwise it calls equals on data's codes, so data must
     * have non-null labelCd and labelDtlCd. This label's own codes may be null and then simply
     * fail to match.
     */
    public boolean isEqual(StyleLabel data) {
        boolean check = false;

        if ( data != null) {
            check = data.getLabelCd().equals(labelCd);
            if (check) check = data.getLabelDtlCd().equals(labelDtlCd);
        }

        return check;
    }

    public void setImgrLabelBakgrndRgbCd(String imgrLabelBakgrndRgbCd) {
        this.imgrLabelBakgrndRgbCd = imgrLabelBakgrndRgbCd;
    }

    public void setImgrLabelOutlnRgbCd(String imgrLabelOutlnRgbCd) {
        this.imgrLabelOutlnRgbCd = imgrLabelOutlnRgbCd;
    }

    public void setImgrLabelTextRgbCd(String imgrLabelTextRgbCd) {
        this.imgrLabelTextRgbCd = imgrLabelTextRgbCd;
    }

    public void setLabelCd(String labelCd) {
        this.labelCd = labelCd;
    }

    public void setLabelDtlCd(String labelDtlCd) {
        this.labelDtlCd = labelDtlCd;
    }

    public void setLabelDtlNm(String labelDtlNm) {
        this.labelDtlNm = labelDtlNm;
    }

    public void setLabelNm(String labelNm) {
        this.labelNm = labelNm;
    }
}
