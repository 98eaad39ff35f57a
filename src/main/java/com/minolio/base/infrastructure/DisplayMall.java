package com.minolio.base.infrastructure;

import java.io.Serializable;

/** A mall (site) of the app, named by its site number. */
public class DisplayMall implements Serializable {
    private final String siteNo;

    public DisplayMall(String siteNo) {
        this.siteNo = siteNo;
    }

    public String getSiteNo() {
        return siteNo;
    }
}
