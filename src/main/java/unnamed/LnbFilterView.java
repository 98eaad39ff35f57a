/*
 * Declares what the filter presenter can do to its screen. It can redraw all groups or one group,
 * open the category or brand sub screens, show a message, tell the list to search again or switch
 * one re-search option, and show or hide loading.
 */
package unnamed;

import com.minolio.feature.legacy.data.entity.ItemDtl;
import com.minolio.feature.legacy.presentation.constants.ModuleData;

import java.util.List;

/** The filter screen (LNB) that its presenter draws: its groups, one group again, its sub screens and loading. */
public interface LnbFilterView {
    void updateItems(List<LnbFilterModels.GroupItem> groupItems);

    /** Draws the group of this view type again (null: as it is). */
    void refreshGroupItem(int groupViewType, LnbFilterModels.GroupItem groupItem);

    void onBrandOpen(boolean hasMore);

    void openSubCategoryFragment(FilterDetailInfo dtlInfo, ItemDtl itemDtl, boolean isShowAll, ModuleData moduleData);

    void openSubBrandFragment(FilterDetailInfo dtlInfo, ItemDtl itemDtl);

    /**
     * The message comes as an int, not as ready text.
     */
    void showMessageDialog(int message);

    /** The list follows the choices now. */
    void refreshSearchResult();

    void applyResearch(String researchKey, boolean researchValue);

    /** Loads the filter data again. */
    void refreshLnb();

    void showLoadingView();

    void hideLoadingView();
}
