/*
 * Serializable holder of four strings with unchecked setters. It shares the first four field names
 * of BottomMenu but has no title. Unlike BottomMenu it has setters and is Serializable.
 */
package com.minolio.base.data.entity;

import java.io.Serializable;

/**
 * Each field is null until its setter runs.
 */
public class PlusMenu implements Serializable
{
    String imgFileNm;
    String lnkdType;
    String lnkdUrl;
    String menuId;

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

    public void setImgFileNm(String imgFileNm) {
        this.imgFileNm = imgFileNm;
    }

    public void setLnkdType(String lnkdType) {
        this.lnkdType = lnkdType;
    }

    public void setLnkdUrl(String lnkdUrl) {
        this.lnkdUrl = lnkdUrl;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }
}
