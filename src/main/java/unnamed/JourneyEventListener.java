/*
 * Each row tap hands back the row's journey index, so one listener serves every row. The two
 * onchangeCity overloads take either journey view type, and the caller's static type picks which
 * one runs.
 */
package unnamed;

import com.minolio.feature.flight.presentation.unit.topinfo.util.FlightJourneyView;
import com.minolio.feature.flight.presentation.unit.topinfo.view.TripReservationJourneyView;

/** Told of taps on a journey row of a flight search, with the journey's index (from 1). */
public interface JourneyEventListener {
    void onClickArvlCalendar(int index);

    void onClickDparCalendar(int index);

    void onClickDparCity(int index);

    void onClickArvlCity(int index);

    void onClickDel(int index);

    /** The row's swap button: its departure and arrival change places. */
    void onchangeCity(TripReservationJourneyView journeyView);

    void onchangeCity(FlightJourneyView journeyView);
}
