package unnamed;

import com.minolio.base.data.entity.trip.AreaCornrList;
import com.minolio.base.data.entity.trip.TripMainItem;

/** What the trip hotel page's rows ask of its presenter. */
public interface TripHotelActions {
    /** The hotel search's tab (domestic or overseas) was chosen. */
    void onTabChange(String tabId);

    /** The next page of a section whose more button was tapped at position. */
    void loadDataMore(TripMainItem dataItem, int position);

    /** The next page of an area's hotels whose more button (viewType 29 or 33) was tapped at position. */
    void loadDataMore(AreaCornrList areaList, int viewType, int position);

    /** An area (cornrItem, at cornIndex) or a tab of a hotel section (viewType 27 or 30/31) was chosen. */
    void onItemMore(TripMainItem dataItem, AreaCornrList cornrItem, int cornIndex, String tabId, int viewType);

    /** A tab of the popular hotels was chosen. */
    void onPopularHotel(String tabId);
}
