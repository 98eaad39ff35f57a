package com.minolio.base.infrastructure;

import java.io.Serializable;

/** A mall (site) of the app, named by its site number. */
public class DisplayMall implements Serializable {
    private final String siteNo;

    public DisplayMall(String siteNo) {
        this.siteNo = siteNo;
    }

    /** The mall of the site number given. */
    public static DisplayMall toDisplayMall(String siteNo) {
        return new DisplayMall(siteNo);
    }

    public String getSiteNo() {
        return siteNo;
    }
}
