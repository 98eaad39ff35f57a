package com.minolio.feature.flight.data.entity;

import com.minolio.base.data.entity.trip.flight.JourneyInfo;

/** A flight journey as the flight pages keep it: the trip mall's journey. */
public class FlightJourneyInfo extends JourneyInfo {
}
