/*
 * Groups six menu sections side by side: one WidgetDefaultMenu and five Widgt Info types, each
 * holding a menuTitle and a menuList of WidgetMenuList entries. Any section that is never set
 * stays null, so callers must check each one before reading its list, and setting one section
 * leaves the others untouched.
 */
package com.minolio.base.data.entity.widget;

public class WidgetMenuResultList {
    /**
     * The field is spelled widgtDefaultMenu while its type is WidgetDefaultMenu; the getter and
     * setter follow the field spelling.
     */
    WidgetDefaultMenu widgtDefaultMenu;
    WidgtEmallShopInfo widgtEmallShopInfo;
    WidgtMenuInfo widgtMenuInfo;
    WidgtSmallShopInfo widgtSmallShopInfo;
    WidgtSsgShopInfo widgtSsgShopInfo;
    WidgtStoreInfo widgtStoreInfo;

    public WidgetDefaultMenu getWidgtDefaultMenu() {
        return widgtDefaultMenu;
    }

    public WidgtEmallShopInfo getWidgtEmallShopInfo() {
        return widgtEmallShopInfo;
    }

    public WidgtMenuInfo getWidgtMenuInfo() {
        return widgtMenuInfo;
    }

    public WidgtSmallShopInfo getWidgtSmallShopInfo() {
        return widgtSmallShopInfo;
    }

    public WidgtSsgShopInfo getWidgtSsgShopInfo() {
        return widgtSsgShopInfo;
    }

    public WidgtStoreInfo getWidgtStoreInfo() {
        return widgtStoreInfo;
    }

    public void setWidgtDefaultMenu(WidgetDefaultMenu widgtDefaultMenu) {
        this.widgtDefaultMenu = widgtDefaultMenu;
    }

    public void setWidgtEmallShopInfo(WidgtEmallShopInfo widgtEmallShopInfo) {
        this.widgtEmallShopInfo = widgtEmallShopInfo;
    }

    public void setWidgtMenuInfo(WidgtMenuInfo widgtMenuInfo) {
        this.widgtMenuInfo = widgtMenuInfo;
    }

    public void setWidgtSmallShopInfo(WidgtSmallShopInfo widgtSmallShopInfo) {
        this.widgtSmallShopInfo = widgtSmallShopInfo;
    }

    public void setWidgtSsgShopInfo(WidgtSsgShopInfo widgtSsgShopInfo) {
        this.widgtSsgShopInfo = widgtSsgShopInfo;
    }

    public void setWidgtStoreInfo(WidgtStoreInfo widgtStoreInfo) {
        this.widgtStoreInfo = widgtStoreInfo;
    }
}
