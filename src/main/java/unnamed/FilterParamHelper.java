/*
 * Turns the choices held by FilterHelper.Selected into request parameters. Most routes go through
 * values or appendIds: values groups the choice payloads by request key, joining repeated keys
 * with commas, and the public methods decide which keys and which choices reach the RequestParams.
 * Empty or null inputs add nothing, so an unfiltered list gets no filter parameters.
 */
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
        // A null Selected or no chosen sort order adds nothing.
        if (selected != null && selected.sortingFilter != null) {
            params.put(selected.sortingFilter.getKey(), selected.sortingFilter.getId());
        }
    }

    /**
     * The choices of the filter screen whose keys are among keys (null keys are skipped), the
     * values of one key joined by commas.
     */
    public static void appendDetailFilterParams(List<FilterItem> items, RequestParams params, String siteNo, String... keys) {
        // All choices are grouped first, then only the listed keys are copied; e.g. choices under
        // key k with ids a and b plus a price range, asked for k, add k=a,b and leave out minPrc
        // and maxPrc.
        Map<String, String> values = values(items);
        for (String key : keys) {
            if (key != null && values.containsKey(key)) {
                params.put(key, values.get(key));
            }
        }
    }

    /** The chosen brands' ids under key. */
    public static void appendFilterParams_Brand(List<String> brandIds, RequestParams params, String key) {
        // A null or empty list adds no parameter rather than an empty value.
        if (brandIds != null && !brandIds.isEmpty()) {
            params.put(key, TextUtils.join(",", brandIds));
        }
    }

    /** The chosen style choices (gender, colour, pattern, material, style: query types 15 to 19) under key. */
    public static void appendFilterParams_STYLE(FilterHelper.Selected selected, RequestParams params, String key) {
        appendIds(selected.ofQueryTypes(15, 16, 17, 18, 19), params, key);
    }

    /** The chosen tags (query type 1610) under key. */
    public static void appendFilterParams_TAG(FilterHelper.Selected selected, RequestParams params, String key) {
        appendIds(selected.ofQueryTypes(1610), params, key);
    }

    /** The chosen eco choices (query type 23) under key. */
    public static void appendFilterParams_Eco(FilterHelper.Selected selected, RequestParams params, String key) {
        appendIds(selected.ofQueryTypes(23), params, key);
    }

    /** The chosen common (property) filters, each under its own key, where the list offers common filters. */
    public static void appendFilterParams_Casamia(List<FilterItem> commonFilterList, List<FilterItem> chosen, RequestParams params) {
        if (commonFilterList != null && !commonFilterList.isEmpty()) {
            // Nothing is added unless the list offers common filters, even when chosen holds some.
            params.putAll(values(chosen));
        }
    }

    private static void appendIds(List<FilterItem> items, RequestParams params, String key) {
        // Choices without a key and id are skipped; the ids are joined through the brand method,
        // so an empty result adds nothing.
        List<String> ids = new java.util.ArrayList<>();
        for (FilterItem item : items) {
            if (item.getItem() instanceof IFilterItem) {
                ids.add(((IFilterItem) item.getItem()).getId());
            }
        }
        appendFilterParams_Brand(ids, params, key);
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
        // A LinkedHashMap keeps keys in the order first met, so the joined values follow the order
        // of the items.
        Map<String, String> values = new LinkedHashMap<>();
        if (items == null) {
            return values;
        }
        for (FilterItem item : items) {
            Object choice = item.getItem();
            if (choice instanceof IFilterItem) {
                add(values, ((IFilterItem) choice).getKey(), ((IFilterItem) choice).getId());
            } else if (choice instanceof CategoryFilter) {
                // A category adds both its id and its level, under fixed keys.
                add(values, "dispCtgId", ((CategoryFilter) choice).getDispCtgId());
                add(values, "dispCtgLvl", ((CategoryFilter) choice).getDispCtgLvl());
            } else if (choice instanceof PriceGroupFilter) {
                // A price range puts its bounds under minPrc and maxPrc; an empty bound is left
                // out.
                add(values, "minPrc", ((PriceGroupFilter) choice).getMinPrc());
                add(values, "maxPrc", ((PriceGroupFilter) choice).getMaxPrc());
            }
        }
        return values;
    }

    private static void add(Map<String, String> values, String key, String value) {
        // Null keys and empty values are dropped; a repeated key is appended, e.g. ids a then b
        // under k give a,b.
        if (key == null || TextUtils.isEmpty(value)) {
            return;
        }
        String before = values.get(key);
        values.put(key, before == null ? value : before + "," + value);
    }
}
