package unnamed;

import android.text.TextUtils;

import com.minolio.feature.legacy.data.entity.CategoryFilter;
import com.minolio.feature.legacy.data.entity.IFilterItem;
import com.minolio.feature.legacy.data.entity.PriceGroupFilter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Puts the chosen filter options into a product list's request. */
public final class FilterParamHelper {
    private FilterParamHelper() {
    }

    /** The sort order, under its key. */
    public static void appendFilterParams(FilterHelper.Selected selected, RequestParams params, String siteNo) {
        if (selected != null && selected.sortingFilter != null) {
            params.put(selected.sortingFilter.getKey(), selected.sortingFilter.getId());
        }
    }

    /**
     * The choices of the filter screen whose keys are among keys (null keys are skipped), the
     * values of one key joined by commas.
     */
    public static void appendDetailFilterParams(List<FilterItem> items, RequestParams params, String siteNo, String... keys) {
        Map<String, String> values = values(items);
        for (String key : keys) {
            if (key != null && values.containsKey(key)) {
                params.put(key, values.get(key));
            }
        }
    }

    /** Every choice of the filter screen (a search's request takes them all). */
    public static void appendLNBFilterParamsForSearch(List<FilterItem> items, RequestParams params) {
        params.putAll(values(items));
    }

    /**
     * The request values of the choices by key: a choice's own key and id, a category's id and
     * level, a price range's bounds.
     */
    private static Map<String, String> values(List<FilterItem> items) {
        Map<String, String> values = new LinkedHashMap<>();
        if (items == null) {
            return values;
        }
        for (FilterItem item : items) {
            Object choice = item.getItem();
            if (choice instanceof IFilterItem) {
                add(values, ((IFilterItem) choice).getKey(), ((IFilterItem) choice).getId());
            } else if (choice instanceof CategoryFilter) {
                add(values, "dispCtgId", ((CategoryFilter) choice).getDispCtgId());
                add(values, "dispCtgLvl", ((CategoryFilter) choice).getDispCtgLvl());
            } else if (choice instanceof PriceGroupFilter) {
                add(values, "minPrc", ((PriceGroupFilter) choice).getMinPrc());
                add(values, "maxPrc", ((PriceGroupFilter) choice).getMaxPrc());
            }
        }
        return values;
    }

    private static void add(Map<String, String> values, String key, String value) {
        if (key == null || TextUtils.isEmpty(value)) {
            return;
        }
        String before = values.get(key);
        values.put(key, before == null ? value : before + "," + value);
    }
}
