/*
 * Enumerates traffic locations: main path on route, main path while free driving, or UNKNOWN.
 */
package com.obsatro.sdk.navigation.horizon.traffic.telemetry

internal enum class TrafficLocation {
    UNKNOWN, MAIN_PATH_ON_ROUTE, MAIN_PATH_FREE_DRIVING
}
