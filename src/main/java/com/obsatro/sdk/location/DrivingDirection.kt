package com.obsatro.sdk.location

/**
 * Only forward and reverse motion are distinguished.
 */
@AlphaExtendedLocationApi
enum class DrivingDirection {
    /**
     * The vehicle is moving forward.
     */
    FORWARD,

    /**
     * The vehicle is moving backward (reverse).
     */
    REVERSE,
}
