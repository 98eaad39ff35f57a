package com.minolio.base.data.entity.trip;

public class FlightItemUnit {
}
