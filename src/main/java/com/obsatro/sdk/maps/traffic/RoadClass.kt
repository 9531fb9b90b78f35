package com.obsatro.sdk.maps.traffic

/**
 * Class of the road a traffic event is on.
 */
public enum class RoadClass {
    UNKNOWN,
    MOTORWAY,
    TRUNK,
    PRIMARY,
    SECONDARY,
    TERTIARY,
    STREET,
}
