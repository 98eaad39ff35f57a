/*
 * A single-method callback that receives the chosen area entry.
 */
package unnamed;

import com.minolio.base.data.entity.trip.AreaCornrList;

/** Told when an area of a trip wheel is chosen. */
public interface WheelClickListener {
    void onClick(AreaCornrList item);
}
