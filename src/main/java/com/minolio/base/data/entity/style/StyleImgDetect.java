/*
 * Describes one detected region of an image: its id, category and detail type codes with their
 * names, a type code, two lists of related entries, and two bounding boxes. The plain box and the
 * origin-prefixed box are stored independently. Nothing here converts between them or checks that
 * a min value is below its max.
 */
package com.minolio.base.data.entity.style;

import java.util.ArrayList;

public class StyleImgDetect {
    String imgId;
    String imgCtgTypeCd;
    String imgCtgTypeNm;
    String imgCtgDtlTypeCd;
    String imgCtgDtlTypeNm;
    String imgrTypeCd;
    /**
     * imgSwapList holds StyleSwapType entries and imgLabelList holds StyleCtgLabel groups. Both
     * are stored by reference and stay null until set, so callers must check for null before
     * iterating.
     */
    ArrayList<StyleSwapType> imgSwapList;
    ArrayList<StyleCtgLabel> imgLabelList;
    /**
     * The bounding box is four separate ints. No check keeps minX <= maxX or minY <= maxY, and all
     * four are 0 until set.
     */
    int maxX;
    int maxY;
    int minX;
    int minY;

    /**
     * A second box, kept apart from the one above. Setting one box never updates the other, so
     * code that scales between the two must set both itself.
     */
    int originMaxX;
    int originMaxY;
    int originMinX;
    int originMinY;

    public String getImgCtgDtlTypeCd() {
        return imgCtgDtlTypeCd;
    }

    public String getImgCtgDtlTypeNm() {
        return imgCtgDtlTypeNm;
    }

    public String getImgCtgTypeCd() {
        return imgCtgTypeCd;
    }

    public String getImgCtgTypeNm() {
        return imgCtgTypeNm;
    }

    public String getImgId() {
        return imgId;
    }

    public ArrayList<StyleCtgLabel> getImgLabelList() {
        return imgLabelList;
    }

    public ArrayList<StyleSwapType> getImgSwapList() {
        return imgSwapList;
    }

    public String getImgrTypeCd() {
        return imgrTypeCd;
    }

    public int getMaxX() {
        return maxX;
    }

    public int getMaxY() {
        return maxY;
    }

    public int getMinX() {
        return minX;
    }

    public int getMinY() {
        return minY;
    }

    public int getOriginMaxX() {
        return originMaxX;
    }

    public int getOriginMaxY() {
        return originMaxY;
    }

    public int getOriginMinX() {
        return originMinX;
    }

    public int getOriginMinY() {
        return originMinY;
    }

    public void setImgCtgDtlTypeCd(String imgCtgDtlTypeCd) {
        this.imgCtgDtlTypeCd = imgCtgDtlTypeCd;
    }

    public void setImgCtgDtlTypeNm(String imgCtgDtlTypeNm) {
        this.imgCtgDtlTypeNm = imgCtgDtlTypeNm;
    }

    public void setImgCtgTypeCd(String imgCtgTypeCd) {
        this.imgCtgTypeCd = imgCtgTypeCd;
    }

    public void setImgCtgTypeNm(String imgCtgTypeNm) {
        this.imgCtgTypeNm = imgCtgTypeNm;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public void setImgLabelList(ArrayList<StyleCtgLabel> imgLabelList) {
        this.imgLabelList = imgLabelList;
    }

    public void setImgSwapList(ArrayList<StyleSwapType> imgSwapList) {
        this.imgSwapList = imgSwapList;
    }

    public void setImgrTypeCd(String imgrTypeCd) {
        this.imgrTypeCd = imgrTypeCd;
    }

    public void setMaxX(int maxX) {
        this.maxX = maxX;
    }

    public void setMaxY(int maxY) {
        this.maxY = maxY;
    }

    public void setMinX(int minX) {
        this.minX = minX;
    }

    public void setMinY(int minY) {
        this.minY = minY;
    }

    public void setOriginMaxX(int originMaxX) {
        this.originMaxX = originMaxX;
    }

    public void setOriginMaxY(int originMaxY) {
        this.originMaxY = originMaxY;
    }

    public void setOriginMinX(int originMinX) {
        this.originMinX = originMinX;
    }

    public void setOriginMinY(int originMinY) {
        this.originMinY = originMinY;
    }
}
