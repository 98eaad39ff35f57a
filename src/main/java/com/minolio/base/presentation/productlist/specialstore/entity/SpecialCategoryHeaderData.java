/*
 * Holds a special store category page's header state as a plain mutable bean: every field starts
 * at its Java default (false, 0 or null) and is filled one at a time through its setter, so a
 * reader must expect null names and lists that were never set. The two lists are stored and handed
 * back by reference, so a caller that changes a list it passed in or got back also changes this
 * header.
 */
package com.minolio.base.presentation.productlist.specialstore.entity;

import com.minolio.base.data.entity.SortList;
import com.minolio.base.data.entity.specialstore.CtgTree;

import java.util.ArrayList;

/** The header of a special store's category page: the category and its parent, its sub categories and sorts. */
public class SpecialCategoryHeaderData {
    /**
     * False until setNoItem is called.
     */
    private boolean noItem;
    /**
     * An int here, starting at 0 when never set.
     */
    private int dispCtgLvl;
    private String prevCategoryName;
    private String categoryName;
    private ArrayList<SortList> sortLists;
    private ArrayList<CtgTree> dispCtgLists;
    private String spcshopId;
    private String spcshopNm;
    /**
     * Kept apart from sortLists; nothing here checks that it matches one of them.
     */
    private String sortCd;

    public boolean isNoItem() {
        return noItem;
    }

    public void setNoItem(boolean noItem) {
        this.noItem = noItem;
    }

    public int getDispCtgLvl() {
        return dispCtgLvl;
    }

    public void setDispCtgLvl(int dispCtgLvl) {
        this.dispCtgLvl = dispCtgLvl;
    }

    public String getPrevCategoryName() {
        return prevCategoryName;
    }

    public void setPrevCategoryName(String prevCategoryName) {
        this.prevCategoryName = prevCategoryName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public ArrayList<SortList> getSortLists() {
        return sortLists;
    }

    public void setSortLists(ArrayList<SortList> sortLists) {
        this.sortLists = sortLists;
    }

    public ArrayList<CtgTree> getDispCtgLists() {
        return dispCtgLists;
    }

    public void setDispCtgLists(ArrayList<CtgTree> dispCtgLists) {
        this.dispCtgLists = dispCtgLists;
    }

    public String getSpcshopId() {
        return spcshopId;
    }

    public void setSpcshopId(String spcshopId) {
        this.spcshopId = spcshopId;
    }

    public String getSpcshopNm() {
        return spcshopNm;
    }

    public void setSpcshopNm(String spcshopNm) {
        this.spcshopNm = spcshopNm;
    }

    public String getSortCd() {
        return sortCd;
    }

    public void setSortCd(String sortCd) {
        this.sortCd = sortCd;
    }
}
