/*
 * Bundles a BannerList, a list of ItemUnit and an aplSiteNo string. There is no no-argument
 * constructor, so every instance starts from one of the two constructors. The list is stored and
 * returned by reference, not copied.
 */
package com.minolio.base.data.entity;

import java.util.ArrayList;

public class PlanShopUnit
{
    private String aplSiteNo;
    private BannerList banr;
    private ArrayList<ItemUnit> itemList;

    /**
     * Leaves aplSiteNo null; setAplSiteNo or the three-argument constructor is needed to fill it.
     */
    public PlanShopUnit(BannerList banr, ArrayList<ItemUnit> itemList)
    {
        this.banr = banr;
        this.itemList = itemList;
    }

    public String getAplSiteNo()
    {
        return this.aplSiteNo;
    }

    public BannerList getBanr()
    {
        return this.banr;
    }

    public ArrayList<ItemUnit> getItemList()
    {
        return this.itemList;
    }

    public void setAplSiteNo(String aplSiteNo)
    {
        this.aplSiteNo = aplSiteNo;
    }

    public void setBanr(BannerList banr)
    {
        this.banr = banr;
    }

    public void setItemList(ArrayList<ItemUnit> itemList)
    {
        this.itemList = itemList;
    }

    /**
     * Does the same as the two-argument constructor and also sets aplSiteNo.
     */
    public PlanShopUnit(String aplSiteNo, BannerList banr, ArrayList<ItemUnit> itemList)
    {
        this.aplSiteNo = aplSiteNo;
        this.banr = banr;
        this.itemList = itemList;
    }
}
