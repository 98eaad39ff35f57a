/*
 * Groups SpecialShopList entries under the division name divNm. The list is stored and returned by
 * reference, so changes made through getSpecialShopList change this object.
 */
package com.minolio.base.data.entity.starfield;

import java.util.ArrayList;

public class SpecialShopDivList {
    String divNm;
    ArrayList<SpecialShopList> specialShopList;

    public String getDivNm() {
        return divNm;
    }

    public ArrayList<SpecialShopList> getSpecialShopList() {
        return specialShopList;
    }

    public void setDivNm(String divNm) {
        this.divNm = divNm;
    }

    public void setSpecialShopList(ArrayList<SpecialShopList> specialShopList) {
        this.specialShopList = specialShopList;
    }
}
