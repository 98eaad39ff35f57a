package unnamed;

import com.minolio.feature.legacy.data.entity.Total;

import java.util.ArrayList;

/**
 * The filters of a product list: what the list offers (its {@link Total}), what is chosen (a sort
 * order and other options) and who is told: the list refreshes on a change, the filter view opens
 * the filter screen (LNB).
 */
public class FilterHelper {
    /** One option of a filter: the parameter it sets (key), its value (id) and its name. */
    public static class Option {
        private final String key;
        private final String id;
        private final String name;

        public Option(String key, String id, String name) {
            this.key = key;
            this.id = id;
            this.name = name;
        }

        public String getKey() {
            return key;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /** The chosen options: the sort order, and the others. */
    public static class Selected {
        public Option sortingFilter;
        private final ArrayList<Option> itemTags = new ArrayList<>();

        public ArrayList<Option> getItemTagObjectList() {
            return itemTags;
        }
    }

    /** The filter view (the list's filter row) was tapped. */
    public interface FilterViewClickListener {
        void onClick();
    }

    private final Selected selected = new Selected();
    private Total total;
    private ListRefreshable refreshCallback;
    private FilterViewClickListener filterViewClickListener;
    private LnbEventListener lnbEventListener;

    public void setRefreshCallback(ListRefreshable refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    public void setFilterViewClickListener(FilterViewClickListener listener) {
        filterViewClickListener = listener;
    }

    public void setLnbFilterEventListener(LnbEventListener listener) {
        lnbEventListener = listener;
    }

    public LnbEventListener getLnbFilterEventListener() {
        return lnbEventListener;
    }

    public Selected getSelectedFilter() {
        return selected;
    }

    /** Whether any option is chosen. */
    public boolean isNewFilterSelected() {
        return selected.sortingFilter != null || !selected.itemTags.isEmpty();
    }

    public void setTotalFromCommon(Total total) {
        this.total = total;
    }

    public Total getTotal() {
        return total;
    }

    public void onFilterViewClick() {
        if (filterViewClickListener != null) {
            filterViewClickListener.onClick();
        }
    }

    /** Chooses the sort order; the list refreshes. */
    public void selectSorting(Option sorting) {
        selected.sortingFilter = sorting;
        if (refreshCallback != null) {
            refreshCallback.refreshList(new RefreshEvent("t00060", sorting, sorting.getName(), true));
        }
    }

    /** Takes back every choice (the list's own refresh follows). */
    public void reset() {
        selected.sortingFilter = null;
        selected.itemTags.clear();
    }
}
