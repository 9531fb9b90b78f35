package com.obsatro.sdk.navigation.common

/**
 * Defines the announcement priority type. The greater the [AnnouncementPriorityType] value, the higher the priority.
 * It is intended that the values could be used in range, e.g. trafficJamWarning <= priority < guidanceEarly.
 * Note: it should be guaranteed that the starting value differs from others enough - at least 100.
 * @property value Numeric priority value.
 */
@JvmInline
value class AnnouncementPriorityType
    /**
     * The constructor is public, so any Int is allowed; toString names only the six constants
     * below and prints "Invalid" for the rest.
     */
    constructor(
        private val value: Int,
    ) : Comparable<AnnouncementPriorityType> {
        // Ordering uses only the wrapped Int, which makes range checks such as TRAFFIC_JAM_WARNING
        // <= p < GUIDANCE_EARLY work.
        override operator fun compareTo(other: AnnouncementPriorityType): Int = value.compareTo(other.value)

        override fun toString(): String =
            when (this) {
                TRAFFIC_JAM_WARNING -> "TrafficJamWarning"
                GUIDANCE_EARLY -> "GuidanceEarly"
                GUIDANCE_APPROACHING -> "GuidanceApproaching"
                BETTER_ROUTE_PROPOSAL_EARLY -> "BetterRouteProposalEarly"
                BETTER_ROUTE_PROPOSAL_APPROACHING -> "BetterRouteProposalApproaching"
                CHARGING_STOP_REPLANNING -> "ChargingStopReplanning"
                else -> "Invalid"
            }

        companion object {
            /**
             * Groups start on hundreds with variants one apart, leaving room for new values inside
             * a group without crossing into the next.
             */
            val TRAFFIC_JAM_WARNING = AnnouncementPriorityType(301)
            val GUIDANCE_EARLY = AnnouncementPriorityType(400)
            val GUIDANCE_APPROACHING = AnnouncementPriorityType(401)
            val BETTER_ROUTE_PROPOSAL_EARLY = AnnouncementPriorityType(500)
            val BETTER_ROUTE_PROPOSAL_APPROACHING = AnnouncementPriorityType(501)
            val CHARGING_STOP_REPLANNING = AnnouncementPriorityType(510)
        }
    }
