/*
 * Read-only holder of a corner's banner image, alternative text, link, and display start and end,
 * all kept as strings.
 */
package com.floating.entity;

/** A group-purchase corner floated over the main page during its display window. */
public class GroupComCornrDataInfo {
    String banrImgNm;
    String banrRplcText;
    String linkUrl;
    /**
     * The display bounds are stored as given; nothing here parses them.
     */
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
