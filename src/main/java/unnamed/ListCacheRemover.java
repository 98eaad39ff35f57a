/*
 * Passes keepLikes unchanged to ItemCacheRemover.removeAll, which does all the clearing.
 */
package unnamed;

/** Drops the lists kept for the image screens. */
public final class ListCacheRemover {
    private ListCacheRemover() {
    }

    /** Same rule as the item cache: the liked ids stay when keepLikes. */
    public static void removeAll(boolean keepLikes) {
        ItemCacheRemover.removeAll(keepLikes);
    }
}
