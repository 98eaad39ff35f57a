package unnamed;

/** A list row laid out as a cell of the tablet grid (universal mode). */
public interface TabletItem {
}
