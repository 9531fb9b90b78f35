package com.obsatro.sdk.navigation.horizon.elements.traffic

/**
 * This class represents the source of traffic information.
 */
@JvmInline
public value class TrafficSourceType private constructor(public val value: Int) {
    /**
     * The constructor is private, so TPEG (0) and ROUTE (1) are the only values that can exist.
     */
    public companion object {

        /**
         * This type shows the traffic information originated from a TPEG source.
         */
        public val TPEG: TrafficSourceType = TrafficSourceType(0)

        /**
         * This type shows the traffic information received by a route request.
         */
        public val ROUTE: TrafficSourceType = TrafficSourceType(1)
    }
}
