/*
 * Gives each announcement priority a fixed number, so compare priorities by number, not by
 * declaration order.
 */
package com.obsatro.sdk.navigation.telemetry.announcement

public enum class AnnouncementPriority(public val priorityNumber: kotlin.Int) {
    UNKNOWN_ANNOUNCEMENT_PRIORITY(0),
    GUIDANCE_EARLY(400),
    GUIDANCE_APPROACHING(401),
    BETTER_ROUTE_PROPOSAL_EARLY(500),
    BETTER_ROUTE_PROPOSAL_APPROACHING(501),
    /**
     * Declared last but has the lowest nonzero number, 301.
     */
    TRAFFIC_JAM_WARNING(301),
}
