/*
 * Collects view tag keys from R.id, so that View.setTag(key, value) and getTag(key) calls use the
 * same ids.
 */
package unnamed;

import com.minolio.base.R;

/** The keys of what views carry as tags. */
public final class ViewTagKeys {
    /** A view's data (the blossom header's like button: its tooltip popup). */
    public static final int data = R.id.viewTagData;

    public static final int etSearch = R.id.etSearch;
    public static final int ivSearch = R.id.ivSearch;
    public static final int vSvgContainer = R.id.vSvgContainer;

    private ViewTagKeys() {
    }
}
