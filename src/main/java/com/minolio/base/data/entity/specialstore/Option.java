/*
 * Collects twelve settings, each wrapped in an OptionValue rather than a raw value, so readers
 * must unwrap every one themselves. Every field is null until a setter or deserialization fills
 * it, and no getter supplies a default, so callers need a null check for each option they read.
 */
package com.minolio.base.data.entity.specialstore;

public class Option {
    OptionValue defaultItemSortType;
    OptionValue defaultItemViewType;
    OptionValue header;
    OptionValue iconType;
    OptionValue itemImageSize;
    OptionValue logo;
    OptionValue mainUrl;
    OptionValue navi;
    /**
     * Even the page size arrives as an OptionValue, not a number, so any arithmetic needs a
     * conversion by the caller.
     */
    OptionValue pageSize;
    /**
     * The three top header fields are independent: nothing here requires the image or its title to
     * be present when topHeader is.
     */
    OptionValue topHeader;
    OptionValue topHeaderImg;
    OptionValue topHeaderImgTitle;

    /**
     * Getters return the shared OptionValue instance itself.
     */
    public OptionValue getDefaultItemSortType() {
        return defaultItemSortType;
    }

    public OptionValue getDefaultItemViewType() {
        return defaultItemViewType;
    }

    public OptionValue getHeader() {
        return header;
    }

    public OptionValue getIconType() {
        return iconType;
    }

    public OptionValue getItemImageSize() {
        return itemImageSize;
    }

    public OptionValue getLogo() {
        return logo;
    }

    public OptionValue getMainUrl() {
        return mainUrl;
    }

    public OptionValue getNavi() {
        return navi;
    }

    public OptionValue getPageSize() {
        return pageSize;
    }

    public OptionValue getTopHeader() {
        return topHeader;
    }

    public OptionValue getTopHeaderImg() {
        return topHeaderImg;
    }

    public OptionValue getTopHeaderImgTitle() {
        return topHeaderImgTitle;
    }

    /**
     * Setters replace the stored reference without validation, and passing null clears the option.
     */
    public void setDefaultItemSortType(OptionValue defaultItemSortType) {
        this.defaultItemSortType = defaultItemSortType;
    }

    public void setDefaultItemViewType(OptionValue defaultItemViewType) {
        this.defaultItemViewType = defaultItemViewType;
    }

    public void setHeader(OptionValue header) {
        this.header = header;
    }

    public void setIconType(OptionValue iconType) {
        this.iconType = iconType;
    }

    public void setItemImageSize(OptionValue itemImageSize) {
        this.itemImageSize = itemImageSize;
    }

    public void setLogo(OptionValue logo) {
        this.logo = logo;
    }

    public void setMainUrl(OptionValue mainUrl) {
        this.mainUrl = mainUrl;
    }

    public void setNavi(OptionValue navi) {
        this.navi = navi;
    }

    public void setPageSize(OptionValue pageSize) {
        this.pageSize = pageSize;
    }

    public void setTopHeader(OptionValue topHeader) {
        this.topHeader = topHeader;
    }

    public void setTopHeaderImg(OptionValue topHeaderImg) {
        this.topHeaderImg = topHeaderImg;
    }

    public void setTopHeaderImgTitle(OptionValue topHeaderImgTitle) {
        this.topHeaderImgTitle = topHeaderImgTitle;
    }
}
