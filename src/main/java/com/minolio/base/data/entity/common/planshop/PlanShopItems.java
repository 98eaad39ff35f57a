/*
 * Pairs one plan-shop banner with the list of item lists shown under it; both are stored and
 * returned as given, and either stays null until set.
 */
package com.minolio.base.data.entity.common.planshop;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.ItemList;

import java.util.ArrayList;

public class PlanShopItems {
    private ArrayList<ItemList> itemList;

    private BannerList planshop;

    public ArrayList<ItemList> getItemList() {
        return itemList;
    }

    /**
     * The accessor pair is named PlanShop while the field is planshop; any name-based mapping sees
     * the field name.
     */
    public BannerList getPlanShop() {
        return planshop;
    }

    public void setItemList(ArrayList<ItemList> itemList) {
        this.itemList = itemList;
    }

    public void setPlanShop(BannerList planshop) {
        this.planshop = planshop;
    }
}
