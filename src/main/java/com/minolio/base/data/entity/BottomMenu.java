/*
 * Read-only holder of five strings. With no setters and no constructor arguments, its
 * package-private fields can be filled only by same-package code or reflection; otherwise each
 * getter returns null.
 */
package com.minolio.base.data.entity;

public class BottomMenu
{
    String imgFileNm;
    String lnkdType;
    String lnkdUrl;
    String menuId;
    String title;

    public String getImgFileNm() {
        return this.imgFileNm;
    }

    public String getLnkdType() {
        return this.lnkdType;
    }

    public String getLnkdUrl() {
        return this.lnkdUrl;
    }

    public String getMenuId() {
        return this.menuId;
    }

    public String getTitle() {
        return this.title;
    }
}
