/*
 * Adds a loadData request to the view that the list delegate and its presenter drive.
 */
package unnamed;

/** A screen that shows a bundle's product list through {@link ConsolidationListDelegate}. */
public interface ConsolidationListView extends ConsolidationView {
    void loadData();
}
