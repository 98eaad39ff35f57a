/*
 * Serializable holder of three strings. The field is menuId, but its accessors are getMenuID and
 * setMenuID, and lnkdUrl is reached through getLinkdUrl and setLinkdUrl.
 */
package com.minolio.base.data.entity;

import java.io.Serializable;

public class ShppAreaCheck implements Serializable
{
    String lnkdUrl;
    /**
     * Unlike IntlGuide and SearchEval, the field name uses a lowercase d, but the accessor names
     * still use MenuID.
     */
    String menuId;
    String title;

    public String getLinkdUrl()
    {
        return this.lnkdUrl;
    }

    public String getMenuID()
    {
        return this.menuId;
    }

    public String getTitle()
    {
        return this.title;
    }

    public void setLinkdUrl(String lnkdUrl)
    {
        this.lnkdUrl = lnkdUrl;
    }

    public void setMenuID(String menuId)
    {
        this.menuId = menuId;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
}
