/*
 * Carries what a list's filter header needs: a toc value, the list's Total and a count string
 * fixed at construction, plus a bundle and a top-margin flag that can change later.
 */
package unnamed;

import com.minolio.feature.legacy.data.entity.BundleInfo;
import com.minolio.feature.legacy.data.entity.Total;

/** The filter row of a product list: where it is (its log name), its filters and its product count. */
public class FilterHeaderData {
    private final String toc;
    private final Total total;
    private final String itemCount;
    /**
     * Starts true, so the header keeps its top margin unless a caller turns it off.
     */
    private boolean showTopMargin = true;
    private BundleInfo bundleInfo;

    public FilterHeaderData(String toc, Total total, String itemCount) {
        this.toc = toc;
        this.total = total;
        this.itemCount = itemCount;
    }

    /** sort: the list's sort order when it opened (the filter screen shows the chosen one). */
    public FilterHeaderData(String toc, Total total, String itemCount, String sort) {
        this(toc, total, itemCount);
    }

    public String getToc() {
        return toc;
    }

    public Total getTotal() {
        return total;
    }

    public String getItemCount() {
        return itemCount;
    }

    /** The bundle's delivery (its free-shipping condition), where the list is a bundle's. */
    public BundleInfo getBundleInfo() {
        return bundleInfo;
    }

    /**
     * Null is accepted and is the starting value.
     */
    public void setBundleInfo(BundleInfo bundleInfo) {
        this.bundleInfo = bundleInfo;
    }

    public boolean isShowTopMargin() {
        return showTopMargin;
    }

    public void setShowTopMargin(boolean showTopMargin) {
        this.showTopMargin = showTopMargin;
    }
}
