/*
 * Wraps a search's filter data in one object, which getItemDtl hands out unchanged.
 */
package com.minolio.feature.legacy.data.entity;

/** A search's filter data. */
public class GetItemDtl {
    ItemDtl itemDtl;

    public ItemDtl getItemDtl() {
        return itemDtl;
    }
}
