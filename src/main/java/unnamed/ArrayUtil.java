/*
 * Static array helpers; the private constructor prevents instances.
 */
package unnamed;

/** Array helpers. */
public final class ArrayUtil {
    private ArrayUtil() {
    }

    /** The element at index, or null where the array is null or shorter. */
    public static <T> T safeGet(T[] array, int index) {
        // A negative index also gives null, and so does a null element stored at a valid index.
        return array == null || index < 0 || index >= array.length ? null : array[index];
    }
}
