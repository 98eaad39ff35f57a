/*
 * Both overloads have defaults. The ListItem one casts and forwards, so unless it is overridden
 * the entry must be a MoreClickableItem, or the cast throws ClassCastException.
 */
package unnamed;

/**
 * Told when the more button of a list row is tapped: the row's entry, its view type and its list
 * position. Screens take the entry as a {@link ListItem} or as a {@link MoreClickableItem}.
 */
public interface ItemMoreClickListener {
    default void onItemMoreClick(ListItem item, int viewType, int position) {
        onItemMoreClick((MoreClickableItem) item, viewType, position);
    }

    default void onItemMoreClick(MoreClickableItem item, int viewType, int position) {
    }
}
