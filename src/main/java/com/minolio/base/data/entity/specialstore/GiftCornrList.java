/*
 * Two type codes and a list of gift sets, all read-only after parsing and each possibly null.
 */
package com.minolio.base.data.entity.specialstore;

import java.util.ArrayList;

/** A gift corner of a special store's page: its type codes and sets. */
public class GiftCornrList {
    String cornrCmptTypeCd;
    String cornrCmptTypeDtlCd;
    ArrayList<GiftCornrSet> cornrSet;

    public String getCornrCmptTypeCd() {
        return cornrCmptTypeCd;
    }

    public String getCornrCmptTypeDtlCd() {
        return cornrCmptTypeDtlCd;
    }

    /**
     * Returns the list itself, so edits by a caller show here.
     */
    public ArrayList<GiftCornrSet> getCornrSet() {
        return cornrSet;
    }
}
