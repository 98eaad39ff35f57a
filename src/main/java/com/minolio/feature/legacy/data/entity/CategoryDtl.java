/*
 * Implementations hand out their filter data through this one getter.
 */
package com.minolio.feature.legacy.data.entity;

/** A category list's reply that carries its filter data. */
public interface CategoryDtl {
    ItemDtl getItemDtl();
}
