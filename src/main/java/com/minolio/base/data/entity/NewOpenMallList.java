/*
 * Serializable holder of four strings with unchecked getters and setters. Despite the name, an
 * instance holds a single set of values, not a collection. Each field stays null until set.
 */
package com.minolio.base.data.entity;

import java.io.Serializable;

public class NewOpenMallList implements Serializable
{
    /**
     * Stored as given; no URL check or normalisation happens here.
     */
    String lnkdUrl;

    String siteNo;

    String text;

    String title;

    public String getLnkdUrl()
    {
        return this.lnkdUrl;
    }

    public String getSiteNo()
    {
        return this.siteNo;
    }

    public String getText()
    {
        return this.text;
    }

    public String getTitle()
    {
        return this.title;
    }

    public void setLnkdUrl(String lnkdUrl)
    {
        this.lnkdUrl = lnkdUrl;
    }

    public void setSiteNo(String siteNo)
    {
        this.siteNo = siteNo;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
}
