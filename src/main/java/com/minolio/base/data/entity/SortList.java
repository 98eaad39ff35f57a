/*
 * Both fields are read-only text with no setters, so they hold what parsing put there, or null.
 */
package com.minolio.base.data.entity;

/** One sort order that a product list offers: its code (sent as "sort") and its name. */
public class SortList {
    String sortCd;
    String sortNm;

    public String getSortCd() {
        return sortCd;
    }

    public String getSortNm() {
        return sortNm;
    }
}
