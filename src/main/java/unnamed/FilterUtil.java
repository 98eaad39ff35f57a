/*
 * Static helpers for text from the server: a validity check handed to StringUtils, and a decoder
 * that swaps a fixed set of HTML entities for their characters.
 */
package unnamed;

/**
 * Text from the server arrives with HTML entities; these turn it into plain text.
 */
public final class FilterUtil {
    /**
     * Order matters: "&amp;" comes last so an escaped entity decodes one level only. For example,
     * "&amp;lt;" is untouched by the "&lt;" pass and ends as "&lt;", not "<".
     */
    private static final String[][] ENTITIES = {
            {"&lt;", "<"}, {"&gt;", ">"}, {"&quot;", "\""}, {"&#39;", "'"}, {"&apos;", "'"},
            {"&nbsp;", " "}, {"&amp;", "&"}
    };

    private FilterUtil() {
    }

    public static boolean isValid(String s) {
        return StringUtils.isValid(s);
    }

    public static String replaceFilterWithString(String s) {
        if (s == null) {
            // Null passes through as null.
            return null;
        }
        String result = s;
        for (String[] entity : ENTITIES) {
            result = result.replace(entity[0], entity[1]);
        }
        return result;
    }
}
