/*
 * Static data for the filter screen: group rows, each with a header item and child rows, and the
 * view types of the common filters. A group holds its children list as passed in and starts
 * closed. isGrid marks a group whose rows sit side by side.
 */
package unnamed;

import java.util.List;

/**
 * The rows of the filter screen (LNB): groups (a filter, by view type: 100 malls, 200 categories,
 * 300 brands, 400 options, 600 benefits, 800 prices, ...) with their child rows.
 */
public final class LnbFilterModels {
    private LnbFilterModels() {
    }

    /** The group view type of the common (property) filters of a query type. */
    public static int getCommonFilterGroupViewType(int queryType) {
        // queryType is ignored; every query type gets 1900, and 1910 for the child rows below.
        return 1900;
    }

    /** The child view type of the common (property) filters of a query type. */
    public static int getCommonFilterChildViewType(int queryType) {
        return 1910;
    }

    /** A row under a group: its view type and the filter item it shows. */
    public static class ChildItem {
        public final int viewType;
        public final FilterItem baseItem;

        public ChildItem(int viewType, FilterItem baseItem) {
            this.viewType = viewType;
            this.baseItem = baseItem;
        }
    }

    /** A group: its view type, its header's item (what is chosen in it) and its rows; closed until opened. */
    public static class GroupItem {
        public final int viewType;
        public final FilterItem baseItem;
        private final List<ChildItem> children;
        public boolean isClose = true;
        /** Whether the group shows its rows side by side (the malls). */
        public final boolean isGrid;

        public GroupItem(int viewType, FilterItem baseItem, List<ChildItem> children) {
            // Defaults isGrid to false, so rows are laid out one per line unless a caller asks
            // otherwise.
            this(viewType, baseItem, children, false);
        }

        public GroupItem(int viewType, FilterItem baseItem, List<ChildItem> children, boolean isGrid) {
            this.viewType = viewType;
            this.baseItem = baseItem;
            // The list is kept as given, so later changes by the caller show through getChildren.
            this.children = children;
            this.isGrid = isGrid;
        }

        public List<ChildItem> getChildren() {
            return children;
        }
    }
}
