/*
 * Serializable holder for a customer menu entry's title, menu id and link URL.
 */
package com.minolio.base.data.entity;

import java.io.Serializable;

public class Customer implements Serializable {
    String lnkdUrl;
    String menuID;
    String title;

    /**
     * getLinkdUrl and setLinkdUrl read and write the lnkdUrl field, so the accessor names differ
     * from the field name.
     */
    public String getLinkdUrl() {
        return lnkdUrl;
    }

    public String getMenuID() {
        return menuID;
    }

    public String getTitle() {
        return title;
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
