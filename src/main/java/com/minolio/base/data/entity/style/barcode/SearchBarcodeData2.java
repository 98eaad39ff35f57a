/*
 * Carries one barcode lookup result: a type, a message and a list of item units.
 */
package com.minolio.base.data.entity.style.barcode;

import com.minolio.base.data.entity.ItemUnit;

import java.util.ArrayList;

// 멀티 바코드 데이터
public class SearchBarcodeData2 {
    String barcodeType;
    ArrayList<ItemUnit> itemList;
    String resultMsg;

    public String getBarcodeType() {
        return barcodeType;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public String getResultMsg() {
        return resultMsg;
    }



    public void setItemList(ArrayList<ItemUnit> itemList) {
        this.itemList = itemList;
    }



    /**
     * A null itemList gives an empty new list. A size of at most maxItem returns the stored list
     * itself, so edits to the result alter it. Otherwise the first maxItem entries are copied,
     * e.g. 5 items with maxItem 3 give items 0 to 2.
     */
    public ArrayList<ItemUnit> getItemList(int maxItem) {
        ArrayList<ItemUnit> tempList = new ArrayList<>();
        if(itemList != null) {
            if (itemList.size() > maxItem) {
                for (int i = 0; i < maxItem; i++) {
                    tempList.add(itemList.get(i));
                }
            } else {
                tempList = itemList;
            }
        }
        return tempList;
    }
}
