/*
 * Like the plain area callback, but it also passes the two filter codes.
 */
package unnamed;

import com.minolio.base.data.entity.trip.AreaCornrList;

/** Told when an area of the popularity wheel, or one of its filters, is chosen: the area and the filter codes. */
public interface WheelItemClickListener {
    void onClick(AreaCornrList item, String firstCode, String secondCode);
}
