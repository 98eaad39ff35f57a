/*
 * Two independent callbacks: categoryUnselected carries no data, and selectSiblingCategory carries
 * only an index.
 */
package unnamed;

/** Told when the category select of a category page closes, and which sibling category it chose. */
public interface SiblingCtgSelectListener {
    void categoryUnselected();

    void selectSiblingCategory(int position);
}
