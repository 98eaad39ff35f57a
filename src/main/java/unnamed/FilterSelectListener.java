/*
 * Callbacks that the filter screen's rows make on the screen hosting them, so a row can report a
 * choice without holding the host's state. Most calls pass the FilterItem that was tapped. The
 * rest pass a category filter, a query type with an item, an id, a flag, a key with a value, or a
 * type code. No behaviour lives here: what each select, refresh, open, show or clear call does is
 * up to the implementing host.
 */
package unnamed;

import com.minolio.feature.legacy.data.entity.CategoryFilter;

/** The choices made on the rows of the filter screen (LNB). */
public interface FilterSelectListener {
    void siteMallSelected(FilterItem item);

    void categorySelected(FilterItem item);

    void brandSelected(FilterItem item);

    void refreshSelectedBrandFromSub(FilterItem filterItem);

    void refreshSelectedCategory(CategoryFilter categoryFilter);

    void refreshGroup(int queryType, FilterItem filterItem);

    void selectBenefitFilter(FilterItem filterItem);

    void selectClsCtgFilter(FilterItem filterItem);

    void selectClsFilter(FilterItem filterItem);

    void selectEcoFilter(FilterItem filterItem);

    void selectJumpoInOptionFilter(FilterItem filterItem);

    void selectOptionFilter(FilterItem filterItem);

    void selectGenderFilter(FilterItem filterItem);

    void selectColorFilter(FilterItem filterItem);

    void selectPatternFilter(FilterItem filterItem);

    void refreshStyleCategoryGroup(FilterItem filterItem);

    void refreshStyleCategoryItem(FilterItem filterItem);

    void refreshStyleCategoryItemForLayer(FilterItem filterItem);

    void refreshStyleCategoryGroupForLayer(String id);

    void selectMaterialFilter(FilterItem filterItem);

    void selectCommonFilter(FilterItem filterItem);

    void selectPriceFilter(FilterItem filterItem);

    void selectResearchMode(boolean researchMode);

    void selectTagNmFilter(FilterItem filterItem);

    void applyResearch(String researchKey, boolean researchValue);

    void openSubFragment(int type);

    void showMessageDailog(int messageType);

    void clearAllGroup();

    void clearOptionFilter();

    void clearStyleItem();
}
