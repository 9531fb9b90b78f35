package com.obsatro.sdk.maps.traffic

/**
 * Category of a traffic event, which decides the icon drawn for it.
 */
public enum class Category {
    UNKNOWN,
    ACCIDENT,
    FOG,
    DANGEROUS_CONDITIONS,
    RAIN,
    ICE,
    JAM,
    LANE_CLOSED,
    ROAD_CLOSURE,
    ROADWORK,
    WIND,
    SLIP_ROAD_CLOSURE,
    INFO,
}
