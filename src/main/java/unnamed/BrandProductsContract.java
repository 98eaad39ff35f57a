/*
 * Lets the list hand its presenter the filter helper.
 */
package unnamed;

/** What a brand's product list asks of its presenter beyond the paging. */
public interface BrandProductsContract {
    void setFilterHelper(FilterHelper helper);
}
