/*
 * Wraps a site number and answers which mall it is by comparing that number with fixed site codes.
 */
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
        // Makes a new instance on each call, and equals is not overridden, so compare malls by
        // getSiteNo.
        return new DisplayMall(siteNo);
    }

    public String getSiteNo() {
        return siteNo;
    }

    /** Whether the mall is the e-mart mall (site 6001 or 7018). */
    public boolean isEmartMall() {
        // The constant is the receiver of equals, so a null siteNo gives false and does not throw.
        return "6001".equals(siteNo) || "7018".equals(siteNo);
    }

    /** Whether the mall is the e-mart mall or the grocery (ssg food, site 7025) mall. */
    public boolean isEmartMallOrGrocery() {
        return isEmartMall() || "7025".equals(siteNo);
    }

    /** How the mall's top bar looks: a plain bar, or tabs shared with its sister malls. */
    public com.infrastructure.constants.GnbType getGnbType() {
        // The bar type comes from the repository, looked up by this mall's site number on every
        // call.
        return unnamed.GnbUiDataRepository.getGnbType(siteNo);
    }

    public boolean isUsingSet() {
        return usingSet;
    }

    public void setUsingSet(boolean usingSet) {
        this.usingSet = usingSet;
    }
}
