package unnamed;

/**
 * An entry that carries the page number it was loaded with; its more button loads the next.
 */
public interface pj4 extends ListItem {
    String getPage();

    void setPage(String page);
}
