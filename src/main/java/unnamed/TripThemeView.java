package unnamed;

/** The trip theme page. */
public interface TripThemeView extends TripListView {
}
