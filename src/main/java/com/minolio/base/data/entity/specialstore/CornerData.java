/*
 * Pairs a list of SNS banner entries with one URL string; both getters return the stored values as
 * is, null when absent.
 */
package com.minolio.base.data.entity.specialstore;

import java.util.ArrayList;

public class CornerData {
    ArrayList<SnsBanrList> snsBanrList;
    String url;

    public ArrayList<SnsBanrList> getSnsBanrList() {
        return snsBanrList;
    }

    public String getUrl() {
        return url;
    }

    public void setSnsBanrList(ArrayList<SnsBanrList> snsBanrList) {
        this.snsBanrList = snsBanrList;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
