package com.minolio.base.infrastructure;

import java.io.Serializable;

/** A mall (site) of the app, named by its site number. */
public class DisplayMall implements Serializable {
    private final String siteNo;
    /** Whether the mall's screen lays out its products in the mall's product unit set. */
    private boolean usingSet;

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

    public boolean isUsingSet() {
        return usingSet;
    }

    public void setUsingSet(boolean usingSet) {
        this.usingSet = usingSet;
    }
}
