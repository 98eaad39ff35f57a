/*
 * Holds a sort option's code, name and chosen flag behind getters only; nothing here sets them,
 * and each reads null until filled.
 */
package com.minolio.base.data.entity.trip;

/** A sort of a trip list's filter; chkYn "Y" marks the one applied. */
public class SortTypeList {
    private String sortTypeCd;
    private String sortTypeNm;
    private String chkYn;

    public String getSortTypeCd() {
        return sortTypeCd;
    }

    public String getSortTypeNm() {
        return sortTypeNm;
    }

    public String getChkYn() {
        return chkYn;
    }
}
