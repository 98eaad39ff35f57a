/*
 * Extends the store page data with sub-page fields: item and corner flags, sort options, the
 * current category, category item data, item detail, totals, child category trees and sibling
 * categories. It adds no logic beyond accessors. Its getCtgTree and setCtgTree overrides read and
 * write the inherited ctgTree field exactly as the parent does.
 */
package com.minolio.base.data.entity.specialstore;

import com.minolio.base.data.entity.SortList;
import com.minolio.base.data.entity.category.SiblingCtg;
import com.minolio.feature.legacy.data.entity.ItemDtl;
import com.minolio.feature.legacy.data.entity.Total;

import java.util.ArrayList;

public class SpecialStoreSub extends SpecialStoreMain {
    /**
     * Yes/no flags stored as Strings; nothing here interprets them.
     */
    String noItemYn;
    String cornrItemShowYn;
    ArrayList<SortList> sortList;
    CurrentCtg currentCtg;
    CtgItemData ctgItemData;
    ItemDtl itemDtl;
    Total total;
    ArrayList<CtgTree> subCtgList;
    ArrayList<SiblingCtg> siblingCtgList;

    /**
     * When built through this constructor, only subCtgList starts non-null, as an empty list.
     * getSubCtgList then stays non-null unless setSubCtgList is passed null, while every other
     * field here starts null.
     */
    public SpecialStoreSub() {
        super();
        this.subCtgList = new ArrayList<CtgTree>();
    }

    public String getNoItemYn() {
        return noItemYn;
    }

    public String getCornrItemShowYn() {
        return cornrItemShowYn;
    }

    public ArrayList<SortList> getSortList() {
        return sortList;
    }

    public CurrentCtg getCurrentCtg() {
        return currentCtg;
    }

    public CtgItemData getCtgItemData() {
        return ctgItemData;
    }

    @Override
    public CtgTree getCtgTree() {
        return ctgTree;
    }

    public ItemDtl getItemDtl() {
        return itemDtl;
    }

    public Total getTotal() {
        return total;
    }

    public ArrayList<CtgTree> getSubCtgList() {
        return subCtgList;
    }

    public ArrayList<SiblingCtg> getSiblingCtgList() { return siblingCtgList; }

    public void setNoItemYn(String noItemYn) {
        this.noItemYn = noItemYn;
    }

    public void setCornrItemShowYn(String cornrItemShowYn) {
        this.cornrItemShowYn = cornrItemShowYn;
    }

    public void setSortList(ArrayList<SortList> sortList) {
        this.sortList = sortList;
    }

    public void setCurrentCtg(CurrentCtg currentCtg) {
        this.currentCtg = currentCtg;
    }

    public void setCtgItemData(CtgItemData ctgItemData) {
        this.ctgItemData = ctgItemData;
    }

    @Override
    public void setCtgTree(CtgTree ctgTree) {
        this.ctgTree = ctgTree;
    }

    public void setItemDtl(ItemDtl itemDtl) {
        this.itemDtl = itemDtl;
    }

    public void setTotal(Total total) {
        this.total = total;
    }

    public void setSubCtgList(ArrayList<CtgTree> subCtgList) {
        // Replaces the default empty list with the caller's reference; later changes to that list
        // show through here.
        this.subCtgList = subCtgList;
    }

    public void setSiblingCtgList(ArrayList<SiblingCtg> siblingCtgList) { this.siblingCtgList = siblingCtgList; }
}
