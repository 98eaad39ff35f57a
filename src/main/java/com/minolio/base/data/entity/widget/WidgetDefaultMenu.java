/*
 * One titled group of widget menu entries: menuTitle names the group and menuList holds its
 * WidgetMenuList items, both stored and returned by reference as set.
 */
package com.minolio.base.data.entity.widget;

import java.util.ArrayList;

public class WidgetDefaultMenu {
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
