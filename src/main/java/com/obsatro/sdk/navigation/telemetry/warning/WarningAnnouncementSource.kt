package com.obsatro.sdk.navigation.telemetry.warning

/**
 * Describes the source of a warning.
 */
enum class WarningAnnouncementSource {
    /**
     * Warning originated from a proposal for a better route.
     */
    BETTER_ROUTE_PROPOSAL,

    /**
     * Warning originated from traffic jam information.
     */
    TRAFFIC_JAM,

    /**
     * Warning originated as a result of rerouting due to the end of vehicle range.
     */
    CHARGING_STOP_REPLANNING,

    /**
     * Warning's source that is not defined in the SDK.
     */
    UNKNOWN_ANNOUNCEMENT_SOURCE_TYPE,
}
