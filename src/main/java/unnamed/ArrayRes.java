/*
 * Exposes the app's array resource ids as constants; the private constructor prevents instances.
 */
package unnamed;

/** Arrays of the app. */
public final class ArrayRes {
    public static final int admin_mode_list = R.array.admin_mode_list;

    private ArrayRes() {
    }
}
