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
    ;

    /**
     * The names that describe the traffic a magnitude stands for.
     */
    public companion object {
        /** Traffic moves slowly: a [MINOR] delay. */
        public val SLOW: MagnitudeOfDelay = MINOR

        /** Traffic queues: a [MODERATE] delay. */
        public val QUEUING: MagnitudeOfDelay = MODERATE

        /** Traffic stands still: a [MAJOR] delay. */
        public val STATIONARY: MagnitudeOfDelay = MAJOR
    }
}
