package com.obsatro.sdk.maps.traffic

/**
 * Type of the road a traffic event is on.
 */
public enum class RoadType {
    UNKNOWN,
    MOTORWAY,
    INTERNATIONAL_ROAD,
    MAJOR_ROAD,
    SECONDARY_ROAD,
    CONNECTING_ROAD,
    MAJOR_LOCAL_ROAD,
    LOCAL_ROAD,
    MINOR_LOCAL_ROAD,
    NON_PUBLIC_ROAD,
    PARKING_ROAD,
}
