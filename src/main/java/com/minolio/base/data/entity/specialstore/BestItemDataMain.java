/*
 * Pairs a list of CtgTree categories with a single BestItemData held as firstItemData. Both are
 * plain references that stay null until their setters are called.
 */
package com.minolio.base.data.entity.specialstore;

import java.util.ArrayList;

public class BestItemDataMain {
    ArrayList<CtgTree> dispCtgList;
    BestItemData firstItemData;

    public ArrayList<CtgTree> getDispCtgList() {
        return dispCtgList;
    }

    public BestItemData getFirstItemData() {
        return firstItemData;
    }

    public void setDispCtgList(ArrayList<CtgTree> dispCtgList) {
        this.dispCtgList = dispCtgList;
    }

    public void setFirstItemData(BestItemData firstItemData) {
        this.firstItemData = firstItemData;
    }
}
