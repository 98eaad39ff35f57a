/*
 * Read-only here: its one field has a getter but no setter.
 */
package com.minolio.feature.legacy.data.entity;

/** One classification of a classification group, by its name. */
public class ClsItemFilter {
    String lrnkClsNm;

    public String getLrnkClsNm() {
        return lrnkClsNm;
    }
}
