/*
 * Formats whole-number text for display.
 */
package unnamed;

import java.text.DecimalFormat;

/** Number texts. */
public final class NumberFormatUtil {
    private NumberFormatUtil() {
    }

    /** The number with thousands commas, then the unit: "25000", "원" gives "25,000원". Throws where it is no number. */
    public static String toCommaFormat(String number, String unit) {
        // Spaces are trimmed first; decimals or values beyond long range throw, and the grouping
        // mark follows the default locale.
        return new DecimalFormat("#,###").format(Long.parseLong(number.trim())) + unit;
    }
}
