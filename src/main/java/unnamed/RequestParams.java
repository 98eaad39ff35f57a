/*
 * A key-value bag of request inputs built on ArrayMap, with typed and text reads on top of its
 * get.
 */
package unnamed;

import androidx.collection.ArrayMap;

import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo;

/**
 * Values a caller hands to a request: strings, numbers or whole objects, by key.
 */
public class RequestParams extends ArrayMap<String, Object> {

    public static RequestParams create() {
        return new RequestParams();
    }

    public RequestParams() {
    }

    /** The parameters of a brand store page: its store and the link that opened it. */
    public RequestParams(BrandStoreInfo brandStoreInfo, String webUrl) {
        put("brandStoreInfo", brandStoreInfo);
        put("webUrl", webUrl);
    }

    public BrandStoreInfo getBrandStoreInfo() {
        // A value of another type under this key makes the cast throw ClassCastException.
        return (BrandStoreInfo) get("brandStoreInfo");
    }

    public String getWebUrl() {
        return getString("webUrl");
    }

    /** The value as text, or null when the key is absent. */
    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        Object value = get(key);
        // A missing key and a null value both give the default; any other value is turned into
        // text, so the number 3 gives "3".
        return value != null ? String.valueOf(value) : defaultValue;
    }

    public Object getObject(String key) {
        return get(key);
    }
}
