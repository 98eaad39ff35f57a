package unnamed;

import com.minolio.feature.legacy.data.entity.Total;

/** The filter row of a product list: where it is (its log name), its filters and its product count. */
public class FilterHeaderData {
    private final String toc;
    private final Total total;
    private final String itemCount;
    private boolean showTopMargin = true;

    public FilterHeaderData(String toc, Total total, String itemCount) {
        this.toc = toc;
        this.total = total;
        this.itemCount = itemCount;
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

    public boolean isShowTopMargin() {
        return showTopMargin;
    }

    public void setShowTopMargin(boolean showTopMargin) {
        this.showTopMargin = showTopMargin;
    }
}
