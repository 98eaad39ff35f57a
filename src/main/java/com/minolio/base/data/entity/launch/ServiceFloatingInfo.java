/*
 * Same fields as the big-event banner minus the site number; the display start and end stay
 * unparsed strings, and any field may be null.
 */
package com.minolio.base.data.entity.launch;

/** A service banner floated over the main page during its display window. */
public class ServiceFloatingInfo {
    String banrImgNm;
    String banrRplcText;
    String linkUrl;
    String dispStrtDts;
    String dispEndDts;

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
