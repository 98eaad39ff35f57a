/*
 * Sets the main activity's layout, the container that its screens stack into.
 */
package unnamed;

import android.app.Activity;

/** The main activity's content: the areas its screens stack in. */
public final class ContentViewHelper {
    private ContentViewHelper() {
    }

    public static void setSsgContentView(Activity activity) {
        activity.setContentView(LayoutRes2.activity_main);
    }
}
