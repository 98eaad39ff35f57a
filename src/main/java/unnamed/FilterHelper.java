/*
 * Owns one list's filter state and the links to its listeners. Selected records the choices: a
 * sort Option plus FilterItem choices, kept free of duplicates, with single-choice query types
 * holding one entry each. The same Selected backs the FilterDetailInfo, so filter screen rows are
 * marked against it, and FilterParamHelper reads it to build request parameters. selectSorting
 * changes the order and asks the list to refresh, while reset clears the choices without
 * refreshing.
 */
package unnamed;

import android.text.TextUtils;

import com.minolio.base.infrastructure.DisplayMall;
import com.minolio.feature.legacy.data.entity.CategoryFilter;
import com.minolio.feature.legacy.data.entity.FilterList;
import com.minolio.feature.legacy.data.entity.IFilterItem;
import com.minolio.feature.legacy.data.entity.PriceGroupFilter;
import com.minolio.feature.legacy.data.entity.Total;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The filters of a product list: what the list offers (its {@link Total}), what is chosen (a sort
 * order and other options) and who is told: the list refreshes on a change, the filter view opens
 * the filter screen (LNB).
 */
public class FilterHelper {
    /** One option of a filter: the parameter it sets (key), its value (id) and its name. */
    public static class Option {
        /**
         * key names the request parameter and id its value; FilterParamHelper.appendFilterParams
         * puts id under key.
         */
        private final String key;
        private final String id;
        private final String name;

        public Option(String key, String id, String name) {
            this.key = key;
            this.id = id;
            this.name = name;
        }

        public String getKey() {
            return key;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * The chosen options: the sort order, and the choices of the filter screen (LNB) as its filter
     * items (one of a kind for malls, categories, prices and option tabs; any number of the rest),
     * with the single choices also under their own names.
     */
    public static class Selected {
        public Option sortingFilter;
        /**
         * The chosen items in the order taken; the filter parameter helpers read them through
         * ofQueryTypes and getBrandMap.
         */
        private final ArrayList<FilterItem> itemTags = new ArrayList<>();
        /**
         * This and the other single FilterList fields are set directly; addItemTagObject never
         * sets them.
         */
        public FilterList selectedMall;
        private FilterList defaultMall;
        private CategoryFilter category;
        private String categoryStyleId;
        public FilterList optionFilter;
        public FilterList departmentFilter;
        public FilterList deptBranch;
        public FilterList pickuTabFilter;
        public boolean optionFilterToggleChecked;
        private boolean researchMode;

        public ArrayList<FilterItem> getItemTagObjectList() {
            return itemTags;
        }

        /** Takes the choice (in place of the one of its kind where only one is taken). */
        public void addItemTagObject(FilterItem item) {
            // Removing an equal choice first prevents duplicates; e.g. taking price range A, then
            // B (query type 3) leaves only B, while brands A and B (type 12) both stay, and taking
            // A twice keeps one A.
            removeItemTagObject(item);
            if (SINGLE_CHOICES.contains(item.getQueryType())) {
                itemTags.removeIf(tag -> tag.getQueryType() == item.getQueryType());
            }
            itemTags.add(item);
        }

        /** Takes the mall; the first one (all malls, no value) sets no filter. */
        public void addItemTagObject(FilterItem item, DisplayMall displayMall) {
            // Drops any earlier choice of this query type whatever its value, so at most one mall
            // is held.
            itemTags.removeIf(tag -> tag.getQueryType() == item.getQueryType());
            // Only a FilterList with a non-empty value is added, so choosing the valueless first
            // mall just clears the mall choice.
            if (item.getItem() instanceof FilterList && !TextUtils.isEmpty(((FilterList) item.getItem()).getValue())) {
                itemTags.add(item);
            }
        }

        public void removeItemTagObject(FilterItem item) {
            itemTags.removeIf(tag -> tag.getQueryType() == item.getQueryType() && sameChoice(tag.getItem(), item.getItem()));
        }

        /** Whether the choice is taken. */
        boolean holds(FilterItem item) {
            // Uses the same test as removeItemTagObject, so a row marked held here is one that
            // removal would take out.
            return itemTags.stream().anyMatch(tag -> tag.getQueryType() == item.getQueryType() && sameChoice(tag.getItem(), item.getItem()));
        }

        /**
         * Choices exposing a key and id match on both, compared null-safely; price ranges match by
         * name alone; anything else matches only when it is the same object.
         */
        private static boolean sameChoice(Object a, Object b) {
            if (a instanceof IFilterItem && b instanceof IFilterItem) {
                return TextUtils.equals(((IFilterItem) a).getKey(), ((IFilterItem) b).getKey())
                        && TextUtils.equals(((IFilterItem) a).getId(), ((IFilterItem) b).getId());
            }
            if (a instanceof PriceGroupFilter && b instanceof PriceGroupFilter) {
                return TextUtils.equals(((PriceGroupFilter) a).getName(), ((PriceGroupFilter) b).getName());
            }
            return a == b;
        }

        public FilterList getSelectedMall() {
            return selectedMall;
        }

        public void setSelectedMall(FilterList selectedMall) {
            this.selectedMall = selectedMall;
        }

        public void setDefaultMall(FilterList defaultMall) {
            this.defaultMall = defaultMall;
        }

        public CategoryFilter getCategory() {
            return category;
        }

        public void setCategory(CategoryFilter category) {
            this.category = category;
        }

        /** The chosen brands (filter items of query type 12). */
        public List<FilterItem> getBrandMap() {
            // Builds a fresh list on each call, so changing it does not change the choices.
            List<FilterItem> brands = new ArrayList<>();
            for (FilterItem tag : itemTags) {
                if (tag.getQueryType() == 12) {
                    brands.add(tag);
                }
            }
            return brands;
        }

        public List<FilterItem> getBrandSearchMap() {
            return getBrandMap();
        }

        /** The ids of the chosen brands. */
        public List<String> getBrandSearchIds() {
            List<String> ids = new ArrayList<>();
            for (FilterItem brand : getBrandMap()) {
                // Brands whose item has no key and id are left out, so the result can be shorter
                // than getBrandMap.
                if (brand.getItem() instanceof IFilterItem) {
                    ids.add(((IFilterItem) brand.getItem()).getId());
                }
            }
            return ids;
        }

        /** The chosen common (property) filters, query type 24. */
        public List<FilterItem> getCasamiaFilter() {
            return ofQueryTypes(24);
        }

        /** The chosen filters of these query types. */
        public List<FilterItem> ofQueryTypes(Integer... queryTypes) {
            // Results follow itemTags order, not the order of the query types asked for; boxed
            // types match by equals.
            List<Integer> types = Arrays.asList(queryTypes);
            List<FilterItem> found = new ArrayList<>();
            for (FilterItem tag : itemTags) {
                if (types.contains(tag.getQueryType())) {
                    found.add(tag);
                }
            }
            return found;
        }

        public String getCategoryStyleId() {
            return categoryStyleId;
        }

        public void setCategoryStyleId(String categoryStyleId) {
            this.categoryStyleId = categoryStyleId;
        }

        public FilterList getOptionFilter() {
            return optionFilter;
        }

        public void setOptionFilter(FilterList optionFilter) {
            this.optionFilter = optionFilter;
        }

        public FilterList getDepartmentFilter() {
            return departmentFilter;
        }

        public FilterList getDeptBranch() {
            return deptBranch;
        }

        public FilterList getPickuTabFilter() {
            return pickuTabFilter;
        }

        public void setPickuTabFilter(FilterList pickuTabFilter) {
            this.pickuTabFilter = pickuTabFilter;
        }

        public void setResearchMode(boolean researchMode) {
            this.researchMode = researchMode;
        }
    }

    /** The query types of which one choice is taken: mall, price, option, department, branch, category, pickup tab. */
    private static final List<Integer> SINGLE_CHOICES = Arrays.asList(1, 3, 4, 8, 13, 14, 29);

    /** The filter view (the list's filter row) was tapped. */
    public interface FilterViewClickListener {
        void onClick();
    }

    /**
     * selected and dtlInfo share one Selected, so the choices made here are what the filter screen
     * rows are checked against.
     */
    private final Selected selected = new Selected();
    private final FilterDetailInfo dtlInfo = new FilterDetailInfo(selected);
    private Total total;
    /**
     * This and the click listener may stay null; the methods that call them then skip the call.
     */
    private ListRefreshable refreshCallback;
    private FilterViewClickListener filterViewClickListener;
    private LnbEventListener lnbEventListener;

    public void setRefreshCallback(ListRefreshable refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    public void setFilterViewClickListener(FilterViewClickListener listener) {
        filterViewClickListener = listener;
    }

    public void setLnbFilterEventListener(LnbEventListener listener) {
        lnbEventListener = listener;
    }

    public LnbEventListener getLnbFilterEventListener() {
        return lnbEventListener;
    }

    public Selected getSelectedFilter() {
        return selected;
    }

    /** The filter data of the list's filter screen, over these choices. */
    public FilterDetailInfo getDtlInfo() {
        return dtlInfo;
    }

    /** Whether any option is chosen. */
    public boolean isNewFilterSelected() {
        // Only the sort order and the tagged choices count; the single FilterList fields such as
        // selectedMall are not consulted.
        return selected.sortingFilter != null || !selected.itemTags.isEmpty();
    }

    public void setTotalFromCommon(Total total) {
        this.total = total;
    }

    /** The filters of a category list (a brand's products) that the list offers. */
    public void setTotalFromCategory(Total total) {
        this.total = total;
    }

    public Total getTotal() {
        return total;
    }

    public void onFilterViewClick() {
        if (filterViewClickListener != null) {
            filterViewClickListener.onClick();
        }
    }

    /** Chooses the sort order; the list refreshes. */
    public void selectSorting(Option sorting) {
        // The order is stored before the refresh, so a refreshed request built through
        // FilterParamHelper.appendFilterParams already carries it; without a refresh callback the
        // order is only stored.
        selected.sortingFilter = sorting;
        if (refreshCallback != null) {
            refreshCallback.refreshList(new RefreshEvent("t00060", sorting, sorting.getName(), true));
        }
    }

    /** Takes back every choice (the list's own refresh follows). */
    public void reset() {
        // defaultMall, categoryStyleId, optionFilterToggleChecked and researchMode keep their
        // values, and rows already built keep their isSelected until rebuilt.
        selected.sortingFilter = null;
        selected.itemTags.clear();
        selected.selectedMall = null;
        selected.category = null;
        selected.optionFilter = null;
        selected.departmentFilter = null;
        selected.deptBranch = null;
        selected.pickuTabFilter = null;
    }
}
