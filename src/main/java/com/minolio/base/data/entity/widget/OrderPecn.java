/*
 * Wraps a single list of OrderPecnList entries as ordStatList; the getter and setter pass the list
 * reference through without copying.
 */
package com.minolio.base.data.entity.widget;

import java.util.ArrayList;

public class OrderPecn {
    ArrayList<OrderPecnList> ordStatList;

    public ArrayList<OrderPecnList> getOrdStatList() {
        return ordStatList;
    }

    public void setOrdStatList(ArrayList<OrderPecnList> ordStatList) {
        this.ordStatList = ordStatList;
    }
}
