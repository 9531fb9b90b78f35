package com.obsatro.sdk.map.display.visualization.routing.traffic

/**
 * Traffic incident category.
 */
@JvmInline
public value class TrafficIncidentCategory
/**
 * With an internal constructor, outside code can only use the companion constants. As a value
 * class, equality compares type alone.
 */
internal constructor(
    internal val type: Int
) {
    public companion object {
        /**
         * The constant for unknown traffic.
         */
        public val unknown: TrafficIncidentCategory = TrafficIncidentCategory(0)

        /**
         * The constant for Jam traffic.
         */
        public val jam: TrafficIncidentCategory = TrafficIncidentCategory(6)

        /**
         * The constant for road closed traffic.
         */
        public val roadClosed: TrafficIncidentCategory = TrafficIncidentCategory(8)

        /**
         * The constant for road works traffic.
         */
        public val roadWorks: TrafficIncidentCategory = TrafficIncidentCategory(9)
    }
}
