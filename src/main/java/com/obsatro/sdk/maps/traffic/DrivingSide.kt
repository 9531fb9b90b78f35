package com.obsatro.sdk.maps.traffic

/**
 * The side of the road traffic drives on where a traffic event is.
 */
public enum class DrivingSide {
    LEFT,
    RIGHT,
}
