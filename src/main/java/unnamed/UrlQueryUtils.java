/*
 * Rebuilds a URI's query string with one parameter name left out.
 */
package unnamed;

import android.net.Uri;

/** Query strings of URIs. */
public class UrlQueryUtils {

    /** The URI's query parameters other than the excluded one, as "a=1&b=2" (encoded). */
    public static String getUrlQueryParams(Uri uri, String excludedName) {
        Uri.Builder builder = new Uri.Builder();
        for (String name : uri.getQueryParameterNames()) {
            if (name.equals(excludedName)) {
                continue;
            }
            // Every value of a repeated name is kept, grouped under that name: "a=1&b=2&a=3"
            // without b gives "a=1&a=3". The values come back decoded and the builder encodes them
            // again.
            for (String value : uri.getQueryParameters(name)) {
                builder.appendQueryParameter(name, value);
            }
        }
        String query = builder.build().getEncodedQuery();
        return query == null ? "" : query;
    }
}
