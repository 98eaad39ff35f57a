/*
 * Serializable pair of a link URL and a menu display name, one entry of the menu list that Footer
 * holds.
 */
package com.minolio.base.data.entity;

import java.io.Serializable;

public class FooterMenuList implements Serializable {
    String lnkdUrl;
    String menuDispNm;

    public String getLnkdUrl() {
        return this.lnkdUrl;
    }

    public String getMenuDispNm() {
        return this.menuDispNm;
    }

    public void setLnkdUrl(String lnkdUrl) {
        this.lnkdUrl = lnkdUrl;
    }

    public void setMenuDispNm(String menuDispNm) {
        this.menuDispNm = menuDispNm;
    }
}
