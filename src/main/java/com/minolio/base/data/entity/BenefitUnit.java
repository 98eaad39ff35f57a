/*
 * Mutable holder for one benefit entry: its display order, text, type and type label, each stored
 * as a string with a plain getter and setter. AttributeUnit overrides getTxt and getType, so
 * through that subclass these getters return badge fields instead of these fields.
 */
package com.minolio.base.data.entity;

public class BenefitUnit {

    String dispOrdr;
    String notNull;
    String txt;
    String type;
    String typeText;

    public String getDispOrdr() {
        return dispOrdr;
    }

    public String getNotNull() {
        return notNull;
    }

    public String getTxt() {
        return txt;
    }

    public String getType() {
        return type;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setDispOrdr(String dispOrdr) {
        this.dispOrdr = dispOrdr;
    }

    public void setNotNull(String notNull) {
        this.notNull = notNull;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

}
