package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Makes the list rows of products: one row per product, of view type {@link #PRODUCT_VIEW_TYPE}
 * plus the product unit's type (the look of its cell), the product itself as the row's item.
 */
public final class ProductUnitFactory {
    public static final int PRODUCT_VIEW_TYPE = 1000;

    private ProductUnitFactory() {
    }

    public static ListItemData getProductUnit(int unitType, Object product, PresenterContext bridgeCallback) {
        return new ListItemData(PRODUCT_VIEW_TYPE + unitType, product, new ItemSpanConfig.Single());
    }

    /** The row of product; onCreated is told of it. universal: a product of a wide list. */
    public static ListItemData getProductUnit(int unitType, Object product, PresenterContext bridgeCallback, int index, int section,
                                              Function1<? super ListItemData, Unit> onCreated, boolean universal) {
        ListItemData row = getProductUnit(unitType, product, bridgeCallback);
        if (onCreated != null) {
            onCreated.invoke(row);
        }
        return row;
    }

    public static List<ListItemData> getProductUnitList(int unitType, List<?> products, PresenterContext bridgeCallback, int index, int section,
                                                        Function1<? super ListItemData, Unit> onCreated, boolean universal) {
        ArrayList<ListItemData> rows = new ArrayList<>();
        setProductUnitList(rows, unitType, products, bridgeCallback, index, section, onCreated, universal);
        return rows;
    }

    /** Adds the rows of the products (none for a null list, none for a null product) to rows. */
    public static void setProductUnitList(List<ListItemData> rows, int unitType, List<?> products, PresenterContext bridgeCallback, int index, int section,
                                          Function1<? super ListItemData, Unit> onCreated, boolean universal) {
        if (products == null) {
            return;
        }
        for (Object product : products) {
            if (product != null) {
                rows.add(getProductUnit(unitType, product, bridgeCallback, index, section, onCreated, universal));
            }
        }
    }

    public static void setProductUnitList(List<ListItemData> rows, int unitType, List<?> products, PresenterContext bridgeCallback) {
        setProductUnitList(rows, unitType, products, bridgeCallback, -1, -1, null, false);
    }
}
