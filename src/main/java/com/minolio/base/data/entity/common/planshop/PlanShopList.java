/*
 * Pairs one banner with a product list; both come from parsing, have no setters, and may be null.
 */
package com.minolio.base.data.entity.common.planshop;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.ItemUnit;

import java.util.ArrayList;

/** A plan shop: its banner and the products it shows. */
public class PlanShopList {
    private BannerList banr;
    private ArrayList<ItemUnit> itemList;

    public BannerList getBanr() {
        return banr;
    }

    /**
     * Returns the list itself, not a copy.
     */
    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }
}
