/*
 * Read-only text fields of one seasonal logo, tagged with its site number and banner id.
 * floatingStrtDts and floatingEndDts stay unparsed strings, so whoever shows the logo parses and
 * compares them; any field may be null.
 */
package com.minolio.base.data.entity.launch;

/**
 * A seasonal logo shown in the top bar between floatingStrtDts and floatingEndDts.
 */
public class SeasonCornrDataInfoItem {
    String banrImgNm;
    String banrRplcText;
    String floatingStrtDts;
    String floatingEndDts;
    String siteNo;
    String banrId;
    String linkUrl;

    public String getBanrImgNm() {
        return banrImgNm;
    }

    public String getBanrRplcText() {
        return banrRplcText;
    }

    public String getFloatingStrtDts() {
        return floatingStrtDts;
    }

    public String getFloatingEndDts() {
        return floatingEndDts;
    }

    public String getSiteNo() {
        return siteNo;
    }

    public String getBanrId() {
        return banrId;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
