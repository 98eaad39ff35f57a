package unnamed;

/**
 * An entry that carries the page number it was loaded with.
 */
public interface pj4 {
    String getPage();

    void setPage(String page);
}
