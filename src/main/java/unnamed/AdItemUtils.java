/*
 * Decides whether a list item is an advert from its own fields.
 */
package unnamed;

import android.text.TextUtils;

import com.minolio.base.data.entity.ItemList;

public final class AdItemUtils {
    private AdItemUtils() {
    }

    /** An item is an advert when advertYn is "Y" or when it carries both advert ids. */
    public static boolean isAdItem(ItemList item) {
        // Case is ignored, so "y" also counts; a null or empty id fails the second test.
        return "Y".equalsIgnoreCase(item.getAdvertYn())
                || (!TextUtils.isEmpty(item.getAdvertAcctId()) && !TextUtils.isEmpty(item.getAdvertBidId()));
    }
}
