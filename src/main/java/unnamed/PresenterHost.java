/*
 * Exposes the presenter behind a screen's list.
 */
package unnamed;

/** A screen whose list a presenter fills. */
public interface PresenterHost {
    ListPresenter getListPresenter();
}
