/*
 * Holds a product list's item count, kept as text, and the sort orders the list offers.
 */
package com.minolio.feature.legacy.data.entity;

import com.minolio.base.data.entity.SortList;

import java.util.ArrayList;

/** The filters of a product list: how many products it has and the sort orders it offers. */
public class Total {
    String itemCount;
    ArrayList<SortList> sortList;

    public String getItemCount() {
        return itemCount;
    }

    public ArrayList<SortList> getSortList() {
        return sortList;
    }
}
