/*
 * Wraps one list of CornrCmptTgtList. The setter keeps the caller's list and the getter returns
 * that same list, so both sides share one object.
 */
package com.minolio.base.data.entity;

import java.util.ArrayList;

public class MiddleContentItem
{
    ArrayList<CornrCmptTgtList> cornrCmptTgtList;

    public ArrayList<CornrCmptTgtList> getCornrCmptTgtList() {
        return this.cornrCmptTgtList;
    }

    public void setCornrCmptTgtList(ArrayList<CornrCmptTgtList> cornrCmptTgtList) {
        this.cornrCmptTgtList = cornrCmptTgtList;
    }
}
