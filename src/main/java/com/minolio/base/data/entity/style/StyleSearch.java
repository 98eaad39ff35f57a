/*
 * Gathers the state of one style search: the query image's id, url and sizes, an item id, paging
 * values, result items, detected text and regions, the selected labels, and two flags. Every
 * accessor reads or replaces a field directly, and the list setters keep the caller's reference.
 * Code that shares one StyleSearch therefore sees the others' changes.
 */
package com.minolio.base.data.entity.style;

import com.minolio.base.data.entity.ItemUnit;

import java.util.ArrayList;

public class StyleSearch {
    String imgId;
    String imgUrl;
    /**
     * Three width and height pairs are stored separately: imgWidth/imgHeight, resizeW/resizeH and
     * imgOriginWidth/imgOriginHeight. Nothing here derives one pair from another, so code that
     * changes one pair must update the others itself.
     */
    int imgWidth;
    int imgHeight;
    String itemId;
    int resizeW;
    int resizeH;
    int imgOriginWidth;
    int imgOriginHeight;
    /**
     * page, curPosition and hasNext are paging state set by callers. This class never advances the
     * page or recomputes hasNext itself.
     */
    int page;
    int curPosition;
    boolean hasNext;
    /**
     * All four lists stay null until set, so callers must check for null before iterating them.
     */
    ArrayList<ItemUnit> itemList;
    ArrayList<StyleTextDetect> imgTextAnnotationDataList;
    ArrayList<StyleImgDetect> imgDetectList;
    ArrayList<StyleLabel> selectedLabels;

    /**
     * Explicitly false, which matches the Java default. hasNext has no initializer and is also
     * false until set.
     */
    boolean labelSearch = false;
    boolean processingSizeInfo = false;

    public int getCurPosition() {
        return curPosition;
    }

    public ArrayList<StyleImgDetect> getImgDetectList() {
        return imgDetectList;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public String getImgId() {
        return imgId;
    }

    public int getImgOriginHeight() {
        return imgOriginHeight;
    }

    public int getImgOriginWidth() {
        return imgOriginWidth;
    }

    public ArrayList<StyleTextDetect> getImgTextAnnotationDataList() {
        return imgTextAnnotationDataList;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public String getItemId() {
        return itemId;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public int getPage() {
        return page;
    }

    public int getResizeH() {
        return resizeH;
    }

    public int getResizeW() {
        return resizeW;
    }

    public ArrayList<StyleLabel> getSelectedLabels() {
        return selectedLabels;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public boolean isLabelSearch() {
        return labelSearch;
    }

    public boolean isProcessingSizeInfo() {
        return processingSizeInfo;
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setImgDetectList(ArrayList<StyleImgDetect> imgDetectList) {
        this.imgDetectList = imgDetectList;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public void setImgOriginHeight(int imgOriginHeight) {
        this.imgOriginHeight = imgOriginHeight;
    }

    public void setImgOriginWidth(int imgOriginWidth) {
        this.imgOriginWidth = imgOriginWidth;
    }

    public void setImgTextAnnotationDataList(ArrayList<StyleTextDetect> imgTextAnnotationDataList) {
        this.imgTextAnnotationDataList = imgTextAnnotationDataList;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemList(ArrayList<ItemUnit> itemList) {
        this.itemList = itemList;
    }

    public void setLabelSearch(boolean labelSearch) {
        this.labelSearch = labelSearch;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setProcessingSizeInfo(boolean processingSizeInfo) {
        this.processingSizeInfo = processingSizeInfo;
    }

    public void setResizeH(int resizeH) {
        this.resizeH = resizeH;
    }

    public void setResizeW(int resizeW) {
        this.resizeW = resizeW;
    }

    public void setSelectedLabels(ArrayList<StyleLabel> selectedLabels) {
        this.selectedLabels = selectedLabels;
    }
}
