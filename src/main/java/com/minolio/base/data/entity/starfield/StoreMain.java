/*
 * Holds one store entry as plain mutable state: an id, a name and a title as strings, a
 * description and an image that each carry their own width and height, and an integer position.
 * Every getter returns its field unchanged, and every setter overwrites the field with no checks.
 */
package com.minolio.base.data.entity.starfield;

/**
 * Fields have package access, so other classes in this package can read or write them without
 * going through the accessors. Strings stay null and ints stay 0 until they are set.
 */
public class StoreMain {
    String strId;
    String strNm;
    String title;
    String desc;
    /**
     * The description and image sizes are raw ints. No unit, sign or range is enforced, so a
     * negative or zero size is stored as given.
     */
    int descWidth;
    int descHeight;
    int storePos;
    String img;
    String imgDesc;
    int imgWidth;
    int imgHeight;

    public String getDesc() {
        return desc;
    }

    public int getDescHeight() {
        return descHeight;
    }

    public int getDescWidth() {
        return descWidth;
    }

    public String getImg() {
        return img;
    }

    public String getImgDesc() {
        return imgDesc;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public int getStorePos() {
        return storePos;
    }

    public String getStrId() {
        return strId;
    }

    public String getStrNm() {
        return strNm;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescHeight(int descHeight) {
        this.descHeight = descHeight;
    }

    public void setDescWidth(int descWidth) {
        this.descWidth = descWidth;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgDesc(String imgDesc) {
        this.imgDesc = imgDesc;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public void setStorePos(int storePos) {
        this.storePos = storePos;
    }

    public void setStrId(String strId) {
        this.strId = strId;
    }

    public void setStrNm(String strNm) {
        this.strNm = strNm;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
