/*
 * Enumerates the traffic sources TPEG and ROUTE, with UNKNOWN at ordinal zero.
 */
package com.obsatro.sdk.navigation.horizon.traffic.telemetry

internal enum class HorizonTrafficSource {
    UNKNOWN, TPEG, ROUTE
}
