/*
 * Answers one yes-or-no question about screen contexts, with the answer fixed in code.
 */
package unnamed;

import android.content.Context;

/** Whether a screen's getContext keeps its context after it is detached. */
public class FragmentContextUtils {

    /** The fix is on in this app: a detached screen's getContext answers null. */
    public static boolean isFragmentGetContextFixDisabled(Context context) {
        // Constant false for every context, null included.
        return false;
    }
}
