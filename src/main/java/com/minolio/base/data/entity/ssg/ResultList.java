/*
 * Holds a list of display categories together with a sort code, both filled only by
 * deserialization since no setters exist.
 */
package com.minolio.base.data.entity.ssg;

import com.minolio.base.data.entity.DispCtgList;

import java.util.ArrayList;

public class ResultList {
    ArrayList<DispCtgList> dispCtgList;
    String sortCd;

    public ArrayList<DispCtgList> getDispCtgList() {
        return dispCtgList;
    }

    public String getSortCd() {
        return sortCd;
    }
}
