package com.obsatro.sdk.navigation.verbalmessagegeneration.warnings

/**
 * What changed in the charging plan that a charging stop warning announces.
 */
enum class ChargingStopMessageType {
    /** The next charging stop was replaced by another one. */
    NEXT_CHARGING_STOP_REPLACED,

    /** All charging stops changed. */
    ALL_CHARGING_STOPS_CHANGED,

    /** The next charging stop was removed. */
    NEXT_CHARGING_STOP_REMOVED,

    /** A charging stop was added before the next one. */
    NEXT_CHARGING_STOP_ADDED,

    /** The route returns to the last charging stop. */
    RETURN_TO_LAST_CHARGING_STOP,
}
