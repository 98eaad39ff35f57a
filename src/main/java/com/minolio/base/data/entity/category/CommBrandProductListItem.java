/*
 * Page of brand-product list results: the item units, a count and a more-pages flag, held in plain
 * fields with getters and setters.
 */
package com.minolio.base.data.entity.category;

import com.minolio.base.data.entity.ItemUnit;

import java.util.ArrayList;

/**
 * 공통 브랜드상품 리스트
 */
public class CommBrandProductListItem {

    /**
     * Count and next-page flag are kept as strings, so callers must parse them and handle null.
     */
    String itemCount;
    String hasNext;
    ArrayList<ItemUnit> itemList;

    public String getHasNext() {
        return hasNext;
    }

    public String getItemCount() {
        return itemCount;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public void setItemCount(String itemCount) {
        this.itemCount = itemCount;
    }

    public void setItemList(ArrayList<ItemUnit> itemList) {
        this.itemList = itemList;
    }
}
