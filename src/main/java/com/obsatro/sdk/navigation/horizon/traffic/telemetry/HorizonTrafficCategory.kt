/*
 * Enumerates traffic categories, with UNKNOWN declared first so its ordinal is zero.
 */
package com.obsatro.sdk.navigation.horizon.traffic.telemetry

internal enum class HorizonTrafficCategory {
    UNKNOWN, JAM, ROAD_CLOSURE, ROADWORKS
}
