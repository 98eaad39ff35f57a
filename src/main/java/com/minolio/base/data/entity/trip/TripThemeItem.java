/*
 * Extends AreaCornrList, so a theme section's data can stand wherever a corner is taken, and adds
 * a title banner and a list of further corners.
 */
package com.minolio.base.data.entity.trip;

import com.minolio.base.data.entity.BannerList;

import java.util.ArrayList;

/**
 * The data of a trip theme section: its title and, for a theme, its banners paged as a corner;
 * for the BEST section, the corners to choose from.
 */
public class TripThemeItem extends AreaCornrList {
    private BannerList banrTitle;
    private ArrayList<AreaCornrList> popuBanrList;

    public BannerList getBanrTitle() {
        return banrTitle;
    }

    public ArrayList<AreaCornrList> getPopuBanrList() {
        return popuBanrList;
    }
}
