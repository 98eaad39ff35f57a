/*
 * A mutable holder with no logic: each field is set through its setter and read back unchanged.
 * Until it is set, the level is 0 and the list, title and parent name are null, so readers must
 * handle null.
 */
package com.minolio.base.presentation.productlist.common.entity;

import com.minolio.base.data.entity.DispCtgList;

import java.util.ArrayList;

/** The category header of a product list: the category's level and title, its parent's name and its sub categories. */
public class CommonProductsCategoryHeaderData {
    private int dispCtgLvl;
    /**
     * The setter stores the caller's list itself rather than a copy, so later changes to that list
     * show here.
     */
    private ArrayList<DispCtgList> dispCtgLists;
    private String title;
    private String prevCategoryName;

    public int getDispCtgLvl() {
        return dispCtgLvl;
    }

    public void setDispCtgLvl(int dispCtgLvl) {
        this.dispCtgLvl = dispCtgLvl;
    }

    public ArrayList<DispCtgList> getDispCtgLists() {
        return dispCtgLists;
    }

    public void setDispCtgLists(ArrayList<DispCtgList> dispCtgLists) {
        this.dispCtgLists = dispCtgLists;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrevCategoryName() {
        return prevCategoryName;
    }

    public void setPrevCategoryName(String prevCategoryName) {
        this.prevCategoryName = prevCategoryName;
    }
}
