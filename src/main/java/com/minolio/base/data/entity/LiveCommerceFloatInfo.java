/*
 * Read-only bundle of String values (alarmYn, brocStrtDts, brocEndDts, two image URLs, a layer API
 * URL, a page link URL and a count), each returned as stored.
 */
package com.minolio.base.data.entity;

public class LiveCommerceFloatInfo {
    String alarmYn;
    String brocEndDts;
    String brocStrtDts;
    String liveFloatImgUrl;
    String liveFloatSmallImgUrl;
    String liveLayerApiUrl;
    String livePageLinkUrl;
    /**
     * Defaults to "1" and stays a String, so callers needing a number must parse it themselves.
     */
    String totalCnt = "1";

    public String getAlarmYn() {
        return this.alarmYn;
    }

    public String getBrocEndDts() {
        return this.brocEndDts;
    }

    public String getBrocStrtDts() {
        return this.brocStrtDts;
    }

    public String getLiveFloatImgUrl() {
        return this.liveFloatImgUrl;
    }

    public String getLiveFloatSmallImgUrl() {
        return this.liveFloatSmallImgUrl;
    }

    public String getLiveLayerApiUrl() {
        return this.liveLayerApiUrl;
    }

    public String getLivePageLinkUrl() {
        return this.livePageLinkUrl;
    }

    public String getTotalCnt() {
        return this.totalCnt;
    }
}
