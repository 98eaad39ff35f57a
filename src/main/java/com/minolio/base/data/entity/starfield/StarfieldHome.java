/*
 * Home screen payload holding a main HomeMain entry, a list of StoreData and a sub banner typed as
 * BannerList. main and strList have setters, while subBanr has none here and is only read through
 * getSubBanr.
 */
package com.minolio.base.data.entity.starfield;

import com.minolio.base.data.entity.BannerList;

import java.util.ArrayList;

public class StarfieldHome {
    HomeMain main;
    ArrayList<StoreData> strList;
    BannerList subBanr;


    public HomeMain getMain() {
        return main;
    }

    /**
     * Returned by reference, so changes made through it change this object.
     */
    public ArrayList<StoreData> getStrList() {
        return strList;
    }

    public BannerList getSubBanr() {
        return subBanr;
    }

    public void setMain(HomeMain main) {
        this.main = main;
    }

    public void setStrList(ArrayList<StoreData> strList) {
        this.strList = strList;
    }

}
