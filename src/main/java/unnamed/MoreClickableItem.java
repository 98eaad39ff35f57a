package unnamed;

/** A list entry whose more button loads its next page. */
public interface MoreClickableItem {
}
