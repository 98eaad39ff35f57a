/*
 * Holds a set of field paths and answers whether a given field falls under any of them by a prefix
 * test; equality and hashing follow the set alone.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class FieldMask {
    public static FieldMask EMPTY = fromSet(new HashSet<>());

    public final Set<FieldPath> paths;

    public FieldMask(Set<FieldPath> fields) {
        // Stores the caller's set itself, so later changes to that set also change this mask.
        paths=fields;
    }

    /**
     * Creates a new {@code FieldMask} from the given set of {@code FieldPath}.
     */
    public static FieldMask fromSet(Set<FieldPath> fieldMask) {
        return new FieldMask(fieldMask);
    }

    public boolean covers(FieldPath field) {

        // A linear scan over all paths; an empty mask, such as EMPTY, covers no field at all.
        for (FieldPath path : paths) {
            if (path.isPrefixOf(field)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FieldMask mask = (FieldMask) o;

        return paths.equals(mask.paths);
    }

    @Override
    public int hashCode() {
        return paths.hashCode();
    }

    @Override
    public String toString() {
        return "FieldMask{" + "mask=" + paths.toString() + '}';
    }

    /**
     * @return the set of field paths in this mask
     */
    public Set<FieldPath> getMask() {
        return paths;
    }
}
