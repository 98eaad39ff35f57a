/*
 * Serializable holder of three strings with unchecked accessors. The accessors for lnkdUrl are
 * named getLinkdUrl and setLinkdUrl, so code looking for getLnkdUrl will not find them.
 */
package com.minolio.base.data.entity;

import java.io.Serializable;

public class IntlGuide implements Serializable
{
    String lnkdUrl;
    String menuID;
    String title;

    public String getLinkdUrl() {
        return this.lnkdUrl;
    }

    public String getMenuID() {
        return this.menuID;
    }

    public String getTitle() {
        return this.title;
    }

    public void setLinkdUrl(String lnkdUrl) {
        this.lnkdUrl = lnkdUrl;
    }

    public void setMenuID(String menuID) {
        this.menuID = menuID;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
