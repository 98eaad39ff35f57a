/*
 * A mutable holder for a corner set's ids, name and description and two item lists. It has no
 * logic of its own, and every field is null until assigned.
 */
package com.minolio.base.data.entity.specialstore;

import java.util.ArrayList;

import unnamed.ProductItem;

public class GiftCornrSet {
    private String cornrId;
    private String cornrSetDesc;
    private String cornrSetId;
    private String cornrSetNm;

    /**
     * Exposed as getProductUnitList and setProductUnitList. The setter stores the caller's list
     * reference, so later changes to that list show through here.
     */
    private ArrayList<ProductItem> pUnitList;
    /**
     * This class has a getter but no setter for this list, so it stays null unless something
     * assigns the field directly.
     */
    private ArrayList<CornrSetItemUnit> cornrDataList;

    public ArrayList<CornrSetItemUnit> getCornrDataList() {
        return cornrDataList;
    }

    public String getCornrId() {
        return cornrId;
    }

    public String getCornrSetDesc() {
        return cornrSetDesc;
    }

    public String getCornrSetId() {
        return cornrSetId;
    }

    public String getCornrSetNm() {
        return cornrSetNm;
    }

    public ArrayList<ProductItem> getProductUnitList() {
        return pUnitList;
    }

    public void setCornrId(String cornrId) {
        this.cornrId = cornrId;
    }

    public void setCornrSetDesc(String cornrSetDesc) {
        this.cornrSetDesc = cornrSetDesc;
    }

    public void setCornrSetId(String cornrSetId) {
        this.cornrSetId = cornrSetId;
    }

    public void setCornrSetNm(String cornrSetNm) {
        this.cornrSetNm = cornrSetNm;
    }

    public void setProductUnitList(ArrayList<ProductItem> pl) {
        this.pUnitList = pl;
    }
}
