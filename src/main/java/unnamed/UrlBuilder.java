/*
 * Rebuilds a URL's query so that given parameters replace existing ones of the same name. Other
 * parameters keep their order and come before the new ones.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

/** Builds URLs. */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    /** Adds the pairs whose value is not empty to the URL's query, replacing a same-named one. */
    @SafeVarargs
    public static String addQueryParams(String url, KeyValuePair<String, String>... pairs) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        // Opaque URIs have no readable query, so they come back unchanged.
        if (!uri.isHierarchical()) {
            return url;
        }
        // For example, "p?a=1&b=2" with pairs (a, "3") and (b, "") gives "p?b=2&a=3". a is dropped
        // and appended anew, and b keeps its old value because an empty value neither replaces nor
        // adds.
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            // A replaced name loses all its old values, not just the first.
            if (isReplaced(name, pairs)) {
                continue;
            }
            for (String value : uri.getQueryParameters(name)) {
                builder.appendQueryParameter(name, value);
            }
        }
        for (KeyValuePair<String, String> pair : pairs) {
            if (!TextUtils.isEmpty(pair.getSecond())) {
                builder.appendQueryParameter(pair.getFirst(), pair.getSecond());
            }
        }
        return builder.build().toString();
    }

    private static boolean isReplaced(String name, KeyValuePair<String, String>[] pairs) {
        for (KeyValuePair<String, String> pair : pairs) {
            if (pair.getFirst().equals(name) && !TextUtils.isEmpty(pair.getSecond())) {
                return true;
            }
        }
        return false;
    }
}
