/*
 * Adds a list of category entries to the talk result fields; the list stays null when the response
 * omits it.
 */
package com.minolio.base.data.entity.ssgtalk;

import com.minolio.base.data.entity.result.SsgTalkResult;

import java.util.ArrayList;

public class RecSellerCategoryResult extends SsgTalkResult {
    ArrayList<RecSellerCategoryData> data;

    public ArrayList<RecSellerCategoryData> getData() {
        return data;
    }

    public void setData(ArrayList<RecSellerCategoryData> data) {
        this.data = data;
    }
}
