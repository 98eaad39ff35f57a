package unnamed;

/** Told when a tab of the trip home is chosen, with the tab's id. */
public interface TripTabClickListener extends TabClickListener {
}
