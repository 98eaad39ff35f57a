/*
 * Two read-only texts, an image address and a link, either possibly null.
 */
package com.minolio.base.data.entity;

public class MemberPopupItem {
    String imgUrl;
    String lnkdUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLnkdUrl() {
        return lnkdUrl;
    }
}
