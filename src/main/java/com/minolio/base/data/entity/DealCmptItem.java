/*
 * Holds one deal component item: its id, image path, display price and adult-item fields, with
 * helpers that test the adult item type code.
 */
package com.minolio.base.data.entity;

public class DealCmptItem {
    String itemId;
    String imgPath;
    String displayPrc;
    String adultItemTypeCd;
    String adultItemAddImgYn;
    // adultItemTypeCd 코드값 청소년유해상품:10. 알콜성:20.
    String needAdultCertification = "";

    public DealCmptItem(){

    }

    public String getAdultItemAddImgYn() {
        return adultItemAddImgYn;
    }

    public String getAdultItemTypeCd() {
        return adultItemTypeCd;
    }

    public String getDisplayPrc() {
        return displayPrc;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getItemId() {
        return itemId;
    }

    /**
     * Starts as an empty string, unlike the other fields, which start null.
     */
    public String getNeedAdultCertification() {
        return needAdultCertification;
    }

    /**
     * The constant is compared first, so a null code gives false and does not throw. For example,
     * code "20" gives true here and false from isAdultItem, and any other code gives false from
     * both.
     */
    public Boolean isAdultDrinkItem() {
        return "20".equals(adultItemTypeCd);
    }

    public Boolean isAdultItem() {
        return "10".equals(adultItemTypeCd);
    }

    public void setAdultItemAddImgYn(String adultItemAddImgYn) {
        this.adultItemAddImgYn = adultItemAddImgYn;
    }

    public void setAdultItemTypeCd(String adultItemTypeCd) {
        this.adultItemTypeCd = adultItemTypeCd;
    }

    public void setDisplayPrc(String displayPrc) {
        this.displayPrc = displayPrc;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setNeedAdultCertification(String needAdultCertification) {
        this.needAdultCertification = needAdultCertification;
    }
}
