/*
 * Adds to AdapterBase a span count for each row, read from the TAG_SPAN entry of the row's item;
 * any value that is not an Integer gives 1.
 */
package unnamed;

/** The list adapter under the name the endless and trip list screens use. */
public abstract class RecyclerAdapter extends AdapterBase {
    /** The columns the row at position spans (its "TAG_SPAN"), 1 by default. */
    public int getItemSpanCount(int position) {
        Object span = getItem(position).get(ListItemFactory.TAG_SPAN);
        return span instanceof Integer ? (Integer) span : 1;
    }
}
