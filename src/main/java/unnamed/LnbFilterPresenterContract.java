/*
 * The filter screen asks its presenter for filter data, with one load method per source list that
 * takes that source's ids and query values as strings. One further method loads brand filters for
 * a category filter and query.
 */
package unnamed;

import com.minolio.feature.legacy.data.entity.CategoryFilter;

/** What the filter screen (LNB) asks of its presenter: the filter data of the list it was opened from. */
public interface LnbFilterPresenterContract {
    void loadFilterDataFromBRANDSTORE(String spcshopId, String brandCode);

    void loadFilterDataFromBRAND(String brandCode, String dispCategoryId);

    void loadFilterDataFromBUNDLE(int pageCount, String page, String siteNo, String bundleId, String deliType, String splVenId);

    void loadFilterDataFromSPECIAL(String specialId, String navigatorSeq);

    void loadFilterDataFromSEARCH(String from, String query, String type);

    void loadBrandFilterData(CategoryFilter categoryFilter, String query);
}
