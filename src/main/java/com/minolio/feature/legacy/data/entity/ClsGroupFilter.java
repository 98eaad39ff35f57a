/*
 * Read-only here: its one field has a getter but no setter.
 */
package com.minolio.feature.legacy.data.entity;

/** A group of classification filters, by the classification above them. */
public class ClsGroupFilter {
    String priorClsId;

    public String getPriorClsId() {
        return priorClsId;
    }
}
