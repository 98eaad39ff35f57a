/*
 * A callback interface. Because ids is varargs, a call may pass no filter ids, one, or many.
 */
package unnamed;

import com.minolio.base.data.entity.trip.AreaCornrList;

/** Told when an area (corner) of a list is chosen, with the ids of the filters chosen with it. */
public interface AreaClickListener {
    void onClick(AreaCornrList item, String... ids);
}
