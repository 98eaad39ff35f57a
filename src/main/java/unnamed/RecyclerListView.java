/*
 * One call hands the list helper whichever adapter the screen's list holds.
 */
package unnamed;

/** A screen whose list shows its adapter; the screen's list helper asks it for the adapter. */
public interface RecyclerListView {
    AdapterBase getAdapter();
}
