/*
 * The page number is kept as a string, not a number.
 */
package unnamed;

/**
 * An entry that carries the page number it was loaded with; its more button loads the next.
 */
public interface PagedListItem extends ListItem {
    String getPage();

    void setPage(String page);
}
