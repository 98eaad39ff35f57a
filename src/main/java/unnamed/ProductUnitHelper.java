/*
 * Wraps a single item in ProductData so that it can be shown as a product unit.
 */
package unnamed;

import com.minolio.base.data.entity.ItemUnit;

import java.util.Collections;

/** Makes the product unit data that a list row shows an item with. */
public class ProductUnitHelper {
    /** The unit of one item; index is the item's place in its list. */
    public static ProductData getProductUnitData(ItemUnit item, PresenterContext bridgeCallback, int index) {
        // Collections.singletonList makes a one-item list that cannot be changed; adding to it
        // throws UnsupportedOperationException.
        return new ProductData(Collections.singletonList(item));
    }

    /** The unit of an item whose place is not counted. */
    public static ProductData getProductUnitData(ItemUnit item, PresenterContext bridgeCallback) {
        return getProductUnitData(item, bridgeCallback, 0);
    }
}
