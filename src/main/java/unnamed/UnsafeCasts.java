/*
 * The cast is not checked at run time, so a wrong type shows up only where the caller uses the
 * result as T.
 */
package unnamed;

/** An unchecked cast, for the places that know the type already. */
public final class UnsafeCasts {
    private UnsafeCasts() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T unsafeCast(Object object) {
        return (T) object;
    }
}
