/*
 * Constant integer ids by which bindings name their variables, with _all as 0.
 */
package androidx.databinding.library.baseAdapters;

/** Data-binding ids of the variables that the option bar's layouts take. */
public class BR {
    public static final int _all = 0;

    public static final int item = 2;

    public static final int vm = 3;
}
