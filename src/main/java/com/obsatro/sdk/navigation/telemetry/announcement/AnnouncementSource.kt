/*
 * Lists the sources an announcement can come from, with an unknown entry first.
 */
package com.obsatro.sdk.navigation.telemetry.announcement

public enum class AnnouncementSource {
    UNKNOWN_ANNOUNCEMENT_SOURCE_TYPE,
    GUIDANCE,
    BETTER_ROUTE_PROPOSAL,
    CUSTOM,
    TRAFFIC_JAM,
    CHARGING_STOP_REPLANNING,
}
