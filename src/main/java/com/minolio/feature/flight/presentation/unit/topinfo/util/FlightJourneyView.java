package com.minolio.feature.flight.presentation.unit.topinfo.util;

/** A journey row of the flight pages' own search (the trip mall's is TripReservationJourneyView). */
public interface FlightJourneyView {
}
