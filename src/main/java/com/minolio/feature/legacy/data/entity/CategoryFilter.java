/*
 * Keeps three strings fixed at construction, with no null checks. The level is a string, so it
 * must be compared as text, such as "0", and not as a number.
 */
package com.minolio.feature.legacy.data.entity;

/** A category of a list's filter: its id, name and level (0: all categories). */
public class CategoryFilter {
    String dispCtgId;
    String dispCtgNm;
    String dispCtgLvl;

    public CategoryFilter(String dispCtgId, String dispCtgNm, String dispCtgLvl) {
        this.dispCtgId = dispCtgId;
        this.dispCtgNm = dispCtgNm;
        this.dispCtgLvl = dispCtgLvl;
    }

    public String getDispCtgId() {
        return dispCtgId;
    }

    public String getDispCtgNm() {
        return dispCtgNm;
    }

    public String getDispCtgLvl() {
        return dispCtgLvl;
    }
}
