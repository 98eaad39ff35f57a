/*
 * Pairs a type string with a list of strings and has no logic beyond getters and setters; either
 * value is null until set.
 */
package com.minolio.base.data.entity;

import java.util.ArrayList;

public class NoNativeList {
    ArrayList<String> list;
    String type;

    public ArrayList<String> getList() {
        return list;
    }

    public String getType() {
        return type;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    public void setType(String type) {
        this.type = type;
    }
}
