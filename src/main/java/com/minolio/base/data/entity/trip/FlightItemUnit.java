/*
 * Adds a product unit to a parsed item; the field is transient, so Gson and Java serialization
 * skip it, and it stays null until setProductUnit.
 */
package com.minolio.base.data.entity.trip;

import com.minolio.base.data.entity.ItemUnit;

import unnamed.ProductData;

/** A flight of a trip list, shown as a product unit. */
public class FlightItemUnit extends ItemUnit {
    private transient ProductData productUnit;

    public ProductData getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(ProductData productUnit) {
        this.productUnit = productUnit;
    }
}
