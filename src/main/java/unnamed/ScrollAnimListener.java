/*
 * A single callback, fired once a tab row's scroll settles.
 */
package unnamed;

/** Told when a tab row has scrolled its chosen tab into place. */
public interface ScrollAnimListener {
    void onScrollAnimFinished();
}
