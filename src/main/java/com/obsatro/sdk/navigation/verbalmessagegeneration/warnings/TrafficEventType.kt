package com.obsatro.sdk.navigation.verbalmessagegeneration.warnings

/**
 * The kind of traffic event a warning announces.
 */
enum class TrafficEventType {
    /** A traffic jam. */
    TRAFFIC_JAM,
}
