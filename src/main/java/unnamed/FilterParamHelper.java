package unnamed;

import android.text.TextUtils;

import java.util.List;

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
     * The other options whose keys are among keys (null keys are skipped), the values of one key
     * joined by commas.
     */
    public static void appendDetailFilterParams(List<FilterHelper.Option> options, RequestParams params, String siteNo, String... keys) {
        for (String key : keys) {
            if (key == null || options == null) {
                continue;
            }
            StringBuilder values = new StringBuilder();
            for (FilterHelper.Option option : options) {
                if (key.equals(option.getKey())) {
                    values.append(values.length() == 0 ? "" : ",").append(option.getId());
                }
            }
            if (!TextUtils.isEmpty(values)) {
                params.put(key, values.toString());
            }
        }
    }
}
