/*
 * Serializable holder of two independent type-and-url string pairs plus a boolean flag. Nothing
 * ties lnkdType2 or lnkdUrl2 to the first pair, so either pair may be set while the other stays
 * null.
 */
package com.minolio.base.data.entity;

import java.io.Serializable;

public class LinkInfo implements Serializable
{
    /**
     * A primitive boolean, so it reads false until set.
     */
    boolean isEmallTotalSvcList;

    String lnkdType;

    String lnkdType2;

    String lnkdUrl;

    String lnkdUrl2;

    public String getLnkdType()
    {
        return this.lnkdType;
    }

    public String getLnkdType2()
    {
        return this.lnkdType2;
    }

    public String getLnkdUrl()
    {
        return this.lnkdUrl;
    }

    public String getLnkdUrl2()
    {
        return this.lnkdUrl2;
    }

    /**
     * The getter keeps the field's is prefix, while the setter drops it and is named
     * setEmallTotalSvcList.
     */
    public boolean isEmallTotalSvcList()
    {
        return this.isEmallTotalSvcList;
    }

    public void setEmallTotalSvcList(boolean isEmallTotalSvcList)
    {
        this.isEmallTotalSvcList = isEmallTotalSvcList;
    }

    public void setLnkdType(String lnkdType)
    {
        this.lnkdType = lnkdType;
    }

    public void setLnkdType2(String lnkdType2)
    {
        this.lnkdType2 = lnkdType2;
    }

    public void setLnkdUrl(String lnkdUrl)
    {
        this.lnkdUrl = lnkdUrl;
    }

    public void setLnkdUrl2(String lnkdUrl2)
    {
        this.lnkdUrl2 = lnkdUrl2;
    }
}
