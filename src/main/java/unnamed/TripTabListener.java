package unnamed;

/** Told of the tab chosen on a trip search (its id). */
public interface TripTabListener extends TabClickListener {
}
