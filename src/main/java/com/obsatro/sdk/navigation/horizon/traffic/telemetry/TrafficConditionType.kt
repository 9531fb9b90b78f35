/*
 * Enumerates traffic condition levels; UNKNOWN and UNRECOGNIZED are distinct constants.
 */
package com.obsatro.sdk.navigation.horizon.traffic.telemetry

internal enum class TrafficConditionType {
    UNKNOWN, FREE_FLOW, HEAVY, SLOW, QUEUING, STATIONARY, NO_TRAFFIC_POSSIBLE, UNRECOGNIZED
}
