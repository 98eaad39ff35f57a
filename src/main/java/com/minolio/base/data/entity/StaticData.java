/*
 * Java serialization of this object also needs Footer to be Serializable, or writing a non-null
 * footer throws NotSerializableException.
 */
package com.minolio.base.data.entity;

import java.io.Serializable;

/** The app's static file: the CDN domain of the app's images (ending in "/") and the footer. */
public class StaticData implements Serializable {
    String appCdnDomain;
    Footer footer;
    /** "Y" when employees get the bug report button in the menu. */
    String findBugByEmployeeYn;

    public String getAppCdnDomain() {
        return appCdnDomain;
    }

    public Footer getFooter() {
        return footer;
    }

    /**
     * Only an exact "Y" turns the flag on; "y", null or a missing key give false.
     */
    public boolean isFindBugByEmployee() {
        return "Y".equals(findBugByEmployeeYn);
    }
}
