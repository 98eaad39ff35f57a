/*
 * Null-tolerant string checks: isEmpty defers to TextUtils, and isValid also treats text made only
 * of white space as empty.
 */
package unnamed;

import android.text.TextUtils;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return TextUtils.isEmpty(s);
    }

    /** True when the text holds something besides white space. */
    public static boolean isValid(String s) {
        return s != null && !s.trim().isEmpty();
    }
}
