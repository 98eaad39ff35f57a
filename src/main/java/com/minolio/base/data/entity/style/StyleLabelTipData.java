/*
 * Wraps the list of StyleLabelDesc entries into one payload. The list is null until set and is
 * stored by reference.
 */
package com.minolio.base.data.entity.style;

import java.util.ArrayList;

public class StyleLabelTipData {
    ArrayList<StyleLabelDesc> labelDescList;

    public ArrayList<StyleLabelDesc> getLabelDescList() {
        return labelDescList;
    }

    public void setLabelDescList(ArrayList<StyleLabelDesc> labelDescList) {
        this.labelDescList = labelDescList;
    }
}
