/*
 * Describes one label group: a code and a name, three color code strings for text, background and
 * outline, a flag held as a string, and the StyleLabel entries that belong to the group. The
 * accessors pass values and the list reference through unchanged.
 */
package com.minolio.base.data.entity.style;

import java.util.ArrayList;

public class StyleCtgLabel {
    String labelCd;
    String labelNm;
    String imgrLabelTextRgbCd;
    String imgrLabelBakgrndRgbCd;
    String imgrLabelOutlnRgbCd;
    /**
     * The flag is kept as a String rather than a boolean, so callers compare its text. Nothing
     * here restricts which values it may hold.
     */
    String labelDescYn;
    /**
     * The setter stores the caller's list itself, so later changes to that list show through
     * getLabelDtlList. It stays null until set.
     */
    ArrayList<StyleLabel> labelDtlList;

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

    public String getLabelDescYn() {
        return labelDescYn;
    }

    public ArrayList<StyleLabel> getLabelDtlList() {
        return labelDtlList;
    }

    public String getLabelNm() {
        return labelNm;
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

    public void setLabelDescYn(String labelDescYn) {
        this.labelDescYn = labelDescYn;
    }

    public void setLabelDtlList(ArrayList<StyleLabel> labelDtlList) {
        this.labelDtlList = labelDtlList;
    }

    public void setLabelNm(String labelNm) {
        this.labelNm = labelNm;
    }
}
