/*
 * A single call that receives the flight fragment to inject into.
 */
package unnamed;

import com.minolio.base.presentation.malltemplate.trip.TripFlightFragment;

/** Injects the trip mall's flight page. */
public interface TripFlightInjector {
    void injectTripFlightFragment(TripFlightFragment fragment);
}
