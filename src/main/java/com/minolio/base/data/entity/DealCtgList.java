/*
 * Mutable record of three private strings with unchecked getters and setters. Each field stays
 * null until its setter is called.
 */
package com.minolio.base.data.entity;

public class DealCtgList
{
    private String dealCtgId;

    private String dealCtgNm;

    /**
     * Stored as given; this class does not check that it is a valid URL.
     */
    private String iconImgUrl;

    public String getDealCtgId()
    {
        return this.dealCtgId;
    }

    public String getDealCtgNm()
    {
        return this.dealCtgNm;
    }

    public String getIconImgUrl()
    {
        return this.iconImgUrl;
    }

    public void setDealCtgId(String dealCtgId)
    {
        this.dealCtgId = dealCtgId;
    }

    public void setDealCtgNm(String dealCtgNm)
    {
        this.dealCtgNm = dealCtgNm;
    }

    public void setIconImgUrl(String iconImgUrl)
    {
        this.iconImgUrl = iconImgUrl;
    }
}
