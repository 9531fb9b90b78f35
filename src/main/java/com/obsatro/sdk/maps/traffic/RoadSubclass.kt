package com.obsatro.sdk.maps.traffic

/**
 * Subclass of the road a traffic event is on.
 */
public enum class RoadSubclass {
    UNKNOWN,
    CONNECTING,
    MAJOR_LOCAL,
    LOCAL,
    MINOR_LOCAL,
}
