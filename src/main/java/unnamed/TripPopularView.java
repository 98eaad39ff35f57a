package unnamed;

/** The trip popular page. */
public interface TripPopularView extends TripListView {
}
