/*
 * Callback interface that hands on the section data after a filter is chosen.
 */
package unnamed;

import com.minolio.base.data.entity.trip.ThangItemUnit;

/** Told when a filter of a last-minute flights section is chosen: the section with its new area and sort. */
public interface ThangFilterClickListener {
    void onFilterClick(ThangItemUnit data);
}
