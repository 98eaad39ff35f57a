package unnamed;

/** A banner that a rolling banner layer shows, one row each. */
public interface BannerItemData {
}
