/*
 * Identifies a banner corner by site number, display category id and corner id, with a copy
 * constructor and a field-by-field comparison.
 */
package com.minolio.base.data.entity;

import java.io.Serializable;

public class BanrCornrData implements Serializable {
    String siteNo;
    String dispCtgId;
    String cornrId;

    // instance
    public BanrCornrData() {
    }

    /**
     * A null source leaves all three fields null, and the getters then report them as empty
     * strings.
     */
    public BanrCornrData(BanrCornrData orgBanrCornrData) {
        if(null == orgBanrCornrData) {
            return;
        }
        siteNo = orgBanrCornrData.getSiteNo();
        dispCtgId = orgBanrCornrData.getDispCtgId();
        cornrId = orgBanrCornrData.getCornrId();
    }

    // method
    public boolean equals(BanrCornrData cornrData) {
        // A null argument counts as unequal and does not raise an error.
        if(null == cornrData) return false;

        // Compares through the getters, so a null field matches an empty one. For example, siteNo
        // null on one side and "" on the other still counts as equal.
        return cornrData.getSiteNo().equals(getSiteNo())
                && cornrData.getCornrId().equals(getCornrId())
                && cornrData.getDispCtgId().equals(getDispCtgId());
    }

    public String getCornrId() {
        // A null corner id is returned as ""; the other two getters work the same way.
        return cornrId == null ? "" : cornrId;
    }

    public String getDispCtgId() {
        return dispCtgId == null ? "" : dispCtgId;
    }

    public String getSiteNo() {
        return siteNo == null ? "" : siteNo;
    }

    public void setCornrId(String cornrId) {
        this.cornrId = cornrId;
    }

    public void setDispCtgId(String dispCtgId) {
        this.dispCtgId = dispCtgId;
    }

    public void setSiteNo(String siteNo) {
        this.siteNo = siteNo;
    }

}
