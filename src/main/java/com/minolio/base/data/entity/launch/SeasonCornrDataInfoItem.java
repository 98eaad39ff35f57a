package com.minolio.base.data.entity.launch;

/**
 * A seasonal logo shown in the top bar between floatingStrtDts and floatingEndDts.
 */
public class SeasonCornrDataInfoItem {
    String banrImgNm;
    String banrRplcText;
    String floatingStrtDts;
    String floatingEndDts;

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
}
