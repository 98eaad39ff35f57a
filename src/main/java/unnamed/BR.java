/*
 * Constant data-binding ids. _all, 0, stands for every property at once when a change is reported.
 */
package unnamed;

/**
 * Data-binding ids of the app's bindable properties.
 */
public class BR {
    public static final int _all = 0;

    public static final int checked = 1;
}
