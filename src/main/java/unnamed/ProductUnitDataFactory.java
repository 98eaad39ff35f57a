/*
 * Collects the non-null products of a list into a new ArrayList.
 */
package unnamed;

import com.minolio.base.data.entity.ItemUnit;

import java.util.ArrayList;
import java.util.List;

/** The products that a unit (a plan shop, ...) shows: those of the list that are there. */
public final class ProductUnitDataFactory {
    private ProductUnitDataFactory() {
    }

    /**
     * Keeps the order and drops nulls. A null list gives an empty list, and each call returns a
     * fresh list the caller may change.
     */
    public static ArrayList<ItemUnit> getProductUnitDataList(List<? extends ItemUnit> items, PresenterContext bridgeCallback) {
        ArrayList<ItemUnit> units = new ArrayList<>();
        if (items != null) {
            for (ItemUnit item : items) {
                if (item != null) {
                    units.add(item);
                }
            }
        }
        return units;
    }
}
