/*
 * Read-only pair of locale and viewSiteNo strings; with no setters, unfilled fields read null.
 */
package com.minolio.base.data.entity;

public class ChangeLocale
{
    String locale;
    String viewSiteNo;

    public String getLocale() {
        return this.locale;
    }

    public String getViewSiteNo() {
        return this.viewSiteNo;
    }
}
