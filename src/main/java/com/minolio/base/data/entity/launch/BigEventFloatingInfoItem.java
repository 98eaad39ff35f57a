/*
 * Read-only text fields of one floating banner: its site, image, link and display window. The
 * start and end stay strings, so callers parse and compare them; any field may be null.
 */
package com.minolio.base.data.entity.launch;

/** A big-event banner floated over a mall's main page during its display window. */
public class BigEventFloatingInfoItem {
    String siteNo;
    String banrImgNm;
    String banrRplcText;
    String linkUrl;
    String dispStrtDts;
    String dispEndDts;

    public String getSiteNo() {
        return siteNo;
    }

    public String getBanrImgNm() {
        return banrImgNm;
    }

    public String getBanrRplcText() {
        return banrRplcText;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getDispStrtDts() {
        return dispStrtDts;
    }

    public String getDispEndDts() {
        return dispEndDts;
    }
}
