/*
 * One widget menu entry with a display name, a site number, app and web URLs, and a selected flag.
 */
package com.minolio.base.data.entity.widget;

public class WidgetMenuList {
    String appUrl;
    String dispMenuNm;
    /**
     * selected is a primitive boolean, so it reads false until setSelected is called, while the
     * String fields start as null.
     */
    boolean selected;
    String siteNo;
    String webUrl;

    public String getAppUrl() {
        return appUrl;
    }

    public String getDispMenuNm() {
        return dispMenuNm;
    }

    public String getSiteNo() {
        return siteNo;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setDispMenuNm(String dispMenuNm) {
        this.dispMenuNm = dispMenuNm;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSiteNo(String siteNo) {
        this.siteNo = siteNo;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
