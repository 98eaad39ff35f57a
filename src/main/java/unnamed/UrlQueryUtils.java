package unnamed;

import android.net.Uri;

/** Query helpers for landing URIs. */
public final class UrlQueryUtils {
    private UrlQueryUtils() {
    }

    /**
     * The query parameters of {@code uri} other than {@code excludeKey}, encoded again as
     * "k1=v1&k2=v2"; empty when there are none.
     */
    public static String getUrlQueryParams(Uri uri, String excludeKey) {
        StringBuilder sb = new StringBuilder();
        if (uri == null || !uri.isHierarchical()) {
            return "";
        }
        for (String name : uri.getQueryParameterNames()) {
            if (name.equals(excludeKey)) {
                continue;
            }
            for (String value : uri.getQueryParameters(name)) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(Uri.encode(name)).append('=').append(Uri.encode(value));
            }
        }
        return sb.toString();
    }
}
