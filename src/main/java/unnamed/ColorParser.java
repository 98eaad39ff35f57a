/*
 * Forwards to ColorUtils, so both names parse colour strings the same way.
 */
package unnamed;

/** Colour strings of the server's themes, under the name some views use ({@link ColorUtils}). */
public final class ColorParser {
    private ColorParser() {
    }

    public static int toColorIntSafe(String color, int fallback) {
        return ColorUtils.toColorIntSafe(color, fallback);
    }
}
