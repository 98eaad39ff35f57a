package unnamed;

import androidx.collection.ArrayMap;

/**
 * Values a caller hands to a request: strings, numbers or whole objects, by key.
 */
public class RequestParams extends ArrayMap<String, Object> {

    public static RequestParams create() {
        return new RequestParams();
    }

    /** The value as text, or null when the key is absent. */
    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        Object value = get(key);
        return value != null ? String.valueOf(value) : defaultValue;
    }

    public Object getObject(String key) {
        return get(key);
    }
}
