package unnamed;

import com.minolio.base.data.entity.trip.AreaCornrList;

/** What the trip popular page asks of its presenter. */
public interface TripPopularContract {
    /** Loads the products of an area of the chosen tab, with the filter codes chosen on the wheel. */
    void loadDataByCategory(AreaCornrList cornrList, String sexCode, String ageCode);
}
