/*
 * Two hooks: one as the page comes into view, one as it leaves.
 */
package unnamed;

/** A list row that plays or watches something while its page is shown (e.g. a rolling banner). */
public interface PageVisibility {
    void onResumeView();

    void onPauseView();
}
