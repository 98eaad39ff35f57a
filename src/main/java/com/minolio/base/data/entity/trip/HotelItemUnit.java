/*
 * Adds to an ItemUnit a product record that is set after the unit is made.
 */
package com.minolio.base.data.entity.trip;

import com.minolio.base.data.entity.ItemUnit;

import unnamed.ProductData;

/** A hotel of a trip list, shown as a product unit. */
public class HotelItemUnit extends ItemUnit {
    /**
     * Marked transient, so any serialization that honours the keyword leaves it out, and it reads
     * null until set again.
     */
    private transient ProductData productUnit;

    public ProductData getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(ProductData productUnit) {
        this.productUnit = productUnit;
    }
}
