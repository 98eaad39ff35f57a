package unnamed;

/** A list entry that a list's more or area click hands back to its screen. */
public interface ListItem extends MoreClickableItem {
}
