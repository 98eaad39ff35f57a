package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A list row that also carries values under tags ("TAG_ITEM", "TAG_SELECTED", "TAG_INDEX", ...). */
public class MenuItemViewData extends ListItemData {
    private final Map<String, Object> tags = new HashMap<>();

    public MenuItemViewData() {
        this(0, null);
    }

    public MenuItemViewData(int viewType, Object item) {
        super(viewType, item);
    }

    public void set(String tag, Object value) {
        tags.put(tag, value);
    }

    /** The value under the tag, or null. */
    public Object get(String tag) {
        return tags.get(tag);
    }
}
