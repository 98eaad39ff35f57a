/*
 * Builds the filter screen's lists from a product list's data: brands, benefits and prices become
 * FilterItem rows tagged with their query type and marked selected when the shared Selected
 * already holds that choice. The Selected is the one FilterHelper owns, so marks reflect the
 * choices at build time; rows already built are not remarked until initData or the brand setter
 * runs again. Every other list getter returns null.
 */
package unnamed;

import com.minolio.feature.legacy.data.entity.FilterList;
import com.minolio.feature.legacy.data.entity.ItemDtl;
import com.minolio.feature.legacy.data.entity.PriceGroupFilter;
import com.minolio.feature.legacy.data.entity.StyleFilterCtg;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter data that the filter screen (LNB) shows, as filter items (brands of query type 12,
 * benefits 2, price ranges 3), each marked where the list's choices hold it; and those choices.
 * The style, option and classification filters come from data that no list of this build sends,
 * so they stay empty.
 */
public class FilterDetailInfo {
    private final FilterHelper.Selected selected;
    private List<FilterItem> brands;
    private List<FilterItem> benefits;
    private List<FilterItem> prices;

    public FilterDetailInfo(FilterHelper.Selected selected) {
        this.selected = selected;
    }

    public FilterHelper.Selected getSelectedFilter() {
        return selected;
    }

    /** Takes the filter data of a list (from: where the screen was opened; dispCtgLvl: its category's level). */
    public void initData(ItemDtl itemDtl, String from, int dispCtgLvl) {
        // Each call replaces all three lists at once.
        brands = items(itemDtl.getBrandFilterList(), 12);
        benefits = items(itemDtl.getBenefitFilterList(), 2);
        prices = items(itemDtl.getPriceFilterList(), 3);
    }

    /**
     * A null source list yields null, not an empty list; e.g. three brands with one already chosen
     * give three rows, only that one with isSelected true.
     */
    private List<FilterItem> items(List<?> choices, int queryType) {
        if (choices == null) {
            return null;
        }
        List<FilterItem> items = new ArrayList<>();
        for (Object choice : choices) {
            FilterItem item = new FilterItem();
            item.setQueryType(queryType);
            item.setItem(choice);
            item.setSelected(selected.holds(item));
            items.add(item);
        }
        return items;
    }

    /** A category's brands in place of the list's. */
    public void setCopyCategoryBrandValueList_Search(List<FilterList> brandFilterList) {
        // Rebuilds only the brand rows, marked against the current choices.
        brands = items(brandFilterList, 12);
    }

    public List<FilterItem> getBrandBestFilter() {
        return brands;
    }

    public List<FilterItem> getBenefitFilter() {
        return benefits;
    }

    /** The price ranges (filter items of price groups). */
    public List<FilterItem> getPriceFilterList() {
        return prices;
    }

    /**
     * Returns null, as do the getters below, so callers must treat null as no such filter.
     */
    public List<FilterItem> getGenderStyleFilter() {
        return null;
    }

    public List<FilterItem> getColorStyleFilter() {
        return null;
    }

    public List<FilterItem> getPatternStyleFilter() {
        return null;
    }

    public List<FilterItem> getMaterialStyleFilter() {
        return null;
    }

    public List<StyleFilterCtg> getStyleFilterCtgList() {
        return null;
    }

    public List<FilterItem> getTitleCtgItemList() {
        return null;
    }

    public List<FilterItem> getCommonFilterList() {
        return null;
    }

    public List<FilterItem> getEcoFilterList() {
        return null;
    }

    public List<FilterItem> getTagFilter() {
        return null;
    }

    public List<LnbFilterModels.GroupItem> getClsGroupFilterList() {
        return null;
    }

    public List<FilterItem> getOptionFilterList() {
        return null;
    }

    public List<FilterItem> getSalestrNoFilterList() {
        return null;
    }

    public List<FilterItem> getPickuFilterList() {
        return null;
    }

    public List<FilterItem> getOptionTabFilterList() {
        return null;
    }
}
