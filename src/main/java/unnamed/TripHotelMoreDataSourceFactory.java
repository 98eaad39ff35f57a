/*
 * Supplies TripHotelMoreDataSource from TripHotelModule: get and the static provider both return
 * the module's result after gid.checkNotNullFromProvides.
 */
package unnamed;

public final class TripHotelMoreDataSourceFactory implements ox5<TripHotelMoreDataSource> {
    public static TripHotelMoreDataSourceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TripHotelMoreDataSource provideTripHotelMoreDataSource() {
        return gid.checkNotNullFromProvides(TripHotelModule.INSTANCE.provideTripHotelMoreDataSource());
    }

    @Override
    public TripHotelMoreDataSource get() {
        return provideTripHotelMoreDataSource();
    }

    /**
     * The factory is built when InstanceHolder is first touched, through create, and that single
     * instance is then shared by every caller.
     */
    public static final class InstanceHolder {
        public static final TripHotelMoreDataSourceFactory INSTANCE = new TripHotelMoreDataSourceFactory();
    }
}
