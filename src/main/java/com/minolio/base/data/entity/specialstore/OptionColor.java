/*
 * A Serializable holder for six String values: font, footer, footer font, menu, menu layer and
 * menu layer button. It has plain getters and setters and does no parsing or checking of the
 * values.
 */
package com.minolio.base.data.entity.specialstore;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding or
 * changing members changes it, and instances serialized before that change then fail to
 * deserialize.
 */
public class OptionColor implements Serializable {
    /**
     * Package-private fields, all null until set.
     */
    String font;
    String footer;
    String footerFont;
    String menu;
    String menuLayer;
    String menuLayerButton;

    public String getFont() {
        return font;
    }

    public String getFooter() {
        return footer;
    }

    public String getFooterFont() {
        return footerFont;
    }

    public String getMenu() {
        return menu;
    }

    public String getMenuLayer() {
        return menuLayer;
    }

    public String getMenuLayerButton() {
        return menuLayerButton;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setFooterFont(String footerFont) {
        this.footerFont = footerFont;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public void setMenuLayer(String menuLayer) {
        this.menuLayer = menuLayer;
    }

    public void setMenuLayerButton(String menuLayerButton) {
        this.menuLayerButton = menuLayerButton;
    }
}
