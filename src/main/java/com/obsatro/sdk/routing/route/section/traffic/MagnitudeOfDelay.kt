package com.obsatro.sdk.routing.route.section.traffic

/**
 * The magnitude of the delay on a [TrafficSection].
 */
public enum class MagnitudeOfDelay {
    MINOR,
    MODERATE,
    MAJOR,

    /**
     * The delay is undefined, for example because the road is closed.
     */
    INDEFINITE,
}
