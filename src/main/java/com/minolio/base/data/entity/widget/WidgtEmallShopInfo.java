/*
 * Titled group of widget menu entries with the same shape as WidgetDefaultMenu: a menuTitle plus a
 * menuList of WidgetMenuList items, each stored and returned by reference.
 */
package com.minolio.base.data.entity.widget;

import java.util.ArrayList;

public class WidgtEmallShopInfo {
    ArrayList<WidgetMenuList> menuList;
    String menuTitle;

    public ArrayList<WidgetMenuList> getMenuList() {
        return menuList;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public void setMenuList(ArrayList<WidgetMenuList> menuList) {
        this.menuList = menuList;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }
}
