package unnamed;

/** {@link ProductUnitHelper} under the name the hotel page uses. */
public class ProductUnitUtil extends ProductUnitHelper {
}
