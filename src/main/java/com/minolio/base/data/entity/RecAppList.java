/*
 * Serializable holder of five strings and one int with unchecked accessors. Despite the name, an
 * instance describes one entry, not a list.
 */
package com.minolio.base.data.entity;

import java.io.Serializable;

public class RecAppList implements Serializable
{
    String imgFileNm;
    /**
     * A primitive int, so it reads 0 until set, while the string fields read null.
     */
    int indexBtn;
    String lnkdUrl;
    String name;
    /**
     * Stored as plain text; this class does not check it against anything installed on the device.
     */
    String packageName;
    String subName;

    public String getImgFileNm()
    {
        return this.imgFileNm;
    }

    public int getIndexBtn()
    {
        return this.indexBtn;
    }

    public String getLnkdUrl()
    {
        return this.lnkdUrl;
    }

    public String getName()
    {
        return this.name;
    }

    public String getPackageName()
    {
        return this.packageName;
    }

    public String getSubName()
    {
        return this.subName;
    }

    public void setImgFileNm(String imgFileNm)
    {
        this.imgFileNm = imgFileNm;
    }

    public void setIndexBtn(int indexBtn)
    {
        this.indexBtn = indexBtn;
    }

    public void setLnkdUrl(String lnkdUrl)
    {
        this.lnkdUrl = lnkdUrl;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPackageName(String packageName)
    {
        this.packageName = packageName;
    }

    public void setSubName(String subName)
    {
        this.subName = subName;
    }
}
