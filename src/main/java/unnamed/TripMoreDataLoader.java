/*
 * Has two calls, one per kind of entry: loadDataMore for a section and loadDataMoreThang for
 * last-minute flights, each with the entry's position.
 */
package unnamed;

import com.minolio.base.data.entity.trip.ThangItemUnit;
import com.minolio.base.data.entity.trip.TripMainItem;

/** Loads the next page of a trip home section, or of its last-minute flights (position -1: a filter change). */
public interface TripMoreDataLoader {
    void loadDataMore(TripMainItem item, int pos);

    void loadDataMoreThang(ThangItemUnit item, int pos);
}
