/*
 * Enumerates route source values for traffic events, with UNKNOWN at ordinal zero.
 */
package com.obsatro.sdk.navigation.horizon.traffic.telemetry

internal enum class HorizonTrafficRouteSource {
    UNKNOWN, ONLINE_SERVICE, CACHE, ONBOARD_MAP
}
