/*
 * Leaf of the notice tree: one notice's title and the URL it links to, both plain strings that
 * stay null until set.
 */
package com.minolio.base.data.entity;

import java.io.Serializable;

public class NoticeInfo implements Serializable {

    String lnkdUrl, title;

    public String getLnkdUrl() {
        return lnkdUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setLnkdUrl(String lnkdUrl) {
        this.lnkdUrl = lnkdUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
